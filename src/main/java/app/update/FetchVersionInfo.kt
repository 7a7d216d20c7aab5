/* Asks the update server (setting update_url) for its version JSON; the newest version when it is
 * newer than the installed one, else null. Blocking: callers run it on the IO dispatcher. */
package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.backup.SettingsStore
import com.brimelix.assistant.update.VersionInfo
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

fun FetchVersionInfo(context: Context): VersionInfo? {
    // Unset, the address is the one the settings screen shows.
    val url = URL(SettingsStore(context).prefs.getString("update_url", null) ?: "https://updates.example/version.json")
    val conn = url.openConnection() as HttpURLConnection
    conn.connectTimeout = 15_000
    conn.readTimeout = 15_000
    val json = try {
        JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
    } finally {
        conn.disconnect()
    }
    // apkUrl may be relative to the version JSON's address.
    val info = VersionInfo(
        json.getLong("versionCode"), json.getString("versionName"), json.optString("notes"),
        URL(url, json.getString("apkUrl")).toString(),
    )
    val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    return info.takeIf { it.versionCode > installed }
}
