/*
 * Confines file paths to a "files" directory under the app's private storage, comparing canonical
 * paths so that ".." segments cannot lead outside it.
 */
package com.example.jarvis.actions

import android.content.Context
import java.io.File

/** Keeps file actions inside one directory. Paths are relative; anything escaping is rejected. */
object Sandbox {
    fun root(ctx: Context): File = File(ctx.filesDir, "files").apply { mkdirs() }

    /** Resolve a relative path inside the sandbox; null if it escapes. */
    fun resolve(ctx: Context, rel: String): File? {
        val root = root(ctx).canonicalFile
        // Leading slashes are stripped, so "/a" is taken as "a" under the root.
        val f = File(root, rel.trim().trimStart('/')).canonicalFile
        // Checking for the separator stops a sibling such as "files2" from passing the prefix
        // test.
        return f.takeIf { it == root || it.path.startsWith(root.path + File.separator) }
    }

    fun rel(ctx: Context, f: File): String =
        f.relativeTo(root(ctx).canonicalFile).path.ifBlank { "." }
}
