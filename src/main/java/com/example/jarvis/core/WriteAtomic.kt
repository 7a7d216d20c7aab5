/*
 * Replaces a file's text in one step: the text goes to a temporary file beside it, which is then
 * renamed over the target, so a reader never sees a half-written file.
 */
package com.example.jarvis.core

import java.io.File

fun File.writeAtomic(text: String) {
    parentFile?.mkdirs()
    val tmp = File(parentFile, "$name.tmp")
    tmp.writeText(text)
    // renameTo over an existing file succeeds on Android; where it does not, the copy is the
    // fallback.
    if (!tmp.renameTo(this)) { tmp.copyTo(this, overwrite = true); tmp.delete() }
}
