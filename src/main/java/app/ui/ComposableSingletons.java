/* The task card menu's item contents (the R8 holder of its static composable lambdas): odd fields
 * the labels, even fields the leading icons of the items "Marcar como pendente", "Marcar em andamento",
 * "Marcar como concluído", "Reagendar…" (shown when the card can reschedule), "Editar" and "Excluir"
 * (DropdownMenuContent), drawn by ClientActionComposables. */
package app.ui;

public abstract class ComposableSingletons {
    public static final U.a_2 lambda1 = new U.a_2(-1940587001, ClientActionComposables.markPendingButton, false);
    public static final U.a_2 lambda2 = new U.a_2(-1940587002, ClientActionComposables.pendingStatusAction, false);
    public static final U.a_2 lambda3 = new U.a_2(-1940587003, ClientActionComposables.markInProgressLabel, false);
    public static final U.a_2 lambda4 = new U.a_2(-1940587004, ClientActionComposables.inProgressStatusAction, false);
    public static final U.a_2 lambda5 = new U.a_2(-1940587005, ClientActionComposables.markDoneLabel, false);
    public static final U.a_2 lambda6 = new U.a_2(-1940587006, ClientActionComposables.doneStatusAction, false);
    public static final U.a_2 lambda7 = new U.a_2(-1940587007, ClientActionComposables.rescheduleLabel, false);
    public static final U.a_2 lambda8 = new U.a_2(-1940587008, ClientActionComposables.emptyDefaultIcon, false);
    public static final U.a_2 lambda9 = new U.a_2(-1940587009, ClientActionComposables.editButton, false);
    public static final U.a_2 lambda10 = new U.a_2(-1940587010, ClientActionComposables.trailingIcon, false);
    public static final U.a_2 lambda11 = new U.a_2(-1940587011, ClientActionComposables.deleteButton, false);
    public static final U.a_2 lambda12 = new U.a_2(-1940587012, ClientActionComposables.leadingIcon, false);
}
