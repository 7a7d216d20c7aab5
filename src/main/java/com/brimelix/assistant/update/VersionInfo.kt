/* The update server's answer (version JSON at the update_url setting): the newest version's code
 * and name, its notes and the address of its APK. */
package com.brimelix.assistant.update

class VersionInfo(
    val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val notes: String,
    val apkUrl: String,
)
