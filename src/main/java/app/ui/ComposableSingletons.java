/* The task card menu's item contents (the R8 holder of its static composable lambdas): odd fields
 * the labels, even fields the leading icons of the items Pendente, Em andamento, Concluído, Editar,
 * Mover and Excluir (DropdownMenuContent). */
package app.ui;

public abstract class ComposableSingletons {
    public static final U.a_2 lambda1 = new U.a_2(-1940587001, new TextContent("Pendente", 0), false);
    public static final U.a_2 lambda2 = new U.a_2(-1940587002, new TextContent("\u25cb", 0), false);
    public static final U.a_2 lambda3 = new U.a_2(-1940587003, new TextContent("Em andamento", 0), false);
    public static final U.a_2 lambda4 = new U.a_2(-1940587004, new TextContent("\u25d0", 0), false);
    public static final U.a_2 lambda5 = new U.a_2(-1940587005, new TextContent("Conclu\u00eddo", 0), false);
    public static final U.a_2 lambda6 = new U.a_2(-1940587006, new TextContent("\u25cf", 0), false);
    public static final U.a_2 lambda7 = new U.a_2(-1940587007, new TextContent("Editar", 0), false);
    public static final U.a_2 lambda8 = new U.a_2(-1940587008, DialogActions.renameButton, false);
    public static final U.a_2 lambda9 = new U.a_2(-1940587009, new TextContent("Mover", 0), false);
    public static final U.a_2 lambda10 = new U.a_2(-1940587010, DialogActions.calendarButton, false);
    public static final U.a_2 lambda11 = new U.a_2(-1940587011, new TextContent("Excluir", 0), false);
    public static final U.a_2 lambda12 = new U.a_2(-1940587012, DialogActions.deleteAction, false);
}
