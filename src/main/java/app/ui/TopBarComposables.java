/* The icons of the floating action buttons per route: add client on "clients", voice command and
 * new appointment on "home" and "agenda". */
package app.ui;

public abstract class TopBarComposables {
    public static final U.a_2 clientsActionIcon = new U.a_2(-1046522839, ClientActionComposables.addClientButton, false);
    public static final U.a_2 homeActionIcon = new U.a_2(1797310330, ClientActionComposables.voiceCommandButton, false);
    public static final U.a_2 navigateActionIcon = new U.a_2(-356209477, ClientActionComposables.newAppointmentButton, false);
}
