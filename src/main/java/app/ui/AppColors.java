/* The accent colours of the settings' notes (pending count, install hint), as packed Compose Color
 * values: the warning amber of the settings rows (UiHelperParts.kt WarnColor). */
package app.ui;

public abstract class AppColors {
    public static final long highlight = 0xFFFFC107L << 32;
    public static final long hintColor = 0xFFFFC107L << 32;
}
