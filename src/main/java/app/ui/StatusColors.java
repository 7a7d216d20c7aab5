/* The tint of a granted permission on the onboarding screen, as a packed Compose Color value: the
 * green of the settings' check rows (UiHelperParts.kt OkColor). */
package app.ui;

public abstract class StatusColors {
    public static final long granted = 0xFF2ECC71L << 32;
}
