/* Shims of the settings and onboarding screens (mapping.txt, "The agenda UI: settings, wave 2"):
 * the title text style that the shrinker reads with the composer as its only argument, the ringtone
 * icon cache that it parked in a merged class and the typed read of the picked ringtone. */
package app.shrunk;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class SettingsWave2 {
    /** The alarm sound icon of the ringtone button (RingtoneSettingsContent), built on first use. */
    public static androidx.compose.ui.graphics.vector.ImageVector ringtoneIcon;

    /** The alarm sound picked in the system picker, read the typed way of Android 13+ (SettingsToggleHandler). */
    public static android.os.Parcelable pickedRingtone(android.content.Intent intent) {
        return intent.getParcelableExtra(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, android.net.Uri.class);
    }

    /** MaterialTheme.typography.titleMedium, read in the composition of the caller. */
    public static TextStyle titleStyle(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
    }
}
