/* The button contents of the onboarding permissions screen, built once when the class loads. */
package app.ui;

public abstract class PermissionsScreenLambdas {
    public static final U.a_2 notificationsButtonContent = new U.a_2(-1623404010, new SettingsButtonLabels(0), false);
    public static final U.a_2 calendarButtonContent = new U.a_2(1054273239, new SettingsButtonLabels(0), false);
    public static final U.a_2 mainButtonContent = new U.a_2(-893740306, new SettingsButtonLabels(1), false);
}
