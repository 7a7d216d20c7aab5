/*
 * Shared helpers for the action tools: UTF-8 URL encoding, starting an intent in a new task, and
 * normalising a typed address.
 */
package com.example.jarvis.actions

import android.content.Context
import android.content.Intent
import java.net.URLEncoder

internal fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

internal fun Context.launch(intent: Intent): Boolean = try {
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); true
} catch (e: Exception) { false }

internal fun httpsOrNull(u: String): String? {
    val s = u.trim()
    return when {
        s.startsWith("https://") || s.startsWith("http://") -> s
        // For example, "example.com" gains https, while "hello world" gives null.
        s.contains('.') && ' ' !in s -> "https://$s"
        else -> null
    }
}
