/* The button content of the alarm reliability panel that opens the app's details settings. */
package app.ui;

public abstract class PermissionsComposables {
    public static final U.a_2 appSettingsButtonContent = new U.a_2(1486412645, new SettingsButtonLabels(2), false);
}
