/*
 * Stores settings as strings in encrypted shared preferences under an AES-256-GCM master key, or
 * in a plain private preferences file if that setup throws. `bool` reads the same stored strings
 * as booleans.
 */
package com.example.jarvis.memory

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class ConfigManager(context: Context) {

    private val prefs: SharedPreferences = try {
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context, "jarvis_secure", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        // Fall back to plain prefs rather than crash
        context.getSharedPreferences("jarvis_plain", Context.MODE_PRIVATE)
    }

    operator fun get(key: String, default: String = ""): String =
        prefs.getString(key, null) ?: default

    /**
     * A key reads as true only if its stored string is exactly "true", so "True" or "1" read as
     * false. A missing key falls back to default.
     */
    fun bool(key: String, default: Boolean = false): Boolean =
        get(key, default.toString()) == "true"

    /**
     * apply() updates the in-memory values at once and writes them to disk asynchronously.
     */
    operator fun set(key: String, value: String) =
        prefs.edit().putString(key, value).apply()
}
