/* Shims for the appointment editor's calls under other owners (mapping.txt, "the appointment editor"):
 * the outlined boolean preference write of ActionCallback kind 0. */
@file:JvmName("Editor")

package app.shrunk

import android.content.SharedPreferences

/** prefs.edit().putBoolean(key, value).apply(), outlined. */
fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
