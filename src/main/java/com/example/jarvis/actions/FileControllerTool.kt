/*
 * Carries out one file action on a path inside the app's folder and returns the text built by
 * Outcome. Every path argument goes through Sandbox.resolve first, and a null result stops the
 * call before any disk access. Copy, move and single-file delete each register a closure with Undo
 * that reverses the change. Delete does its work only inside the callback given to
 * Confirm.request.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Confirm
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.Undo
import org.json.JSONObject
import java.util.Date

/**
 * File operations limited to Jarvis's own folder; paths that resolve outside it are refused.
 */
class FileControllerTool : Tool {
    override val name = "file_controller"
    override val description =
        "Work with files in Jarvis's folder: action=list|read|mkdir|copy|move|delete|find|info. " +
            "path is relative to that folder; destination for copy/move; query for find."
    override val parameters = Schema.obj(
        "action" to Schema.enum("what to do",
            "list", "read", "mkdir", "copy", "move", "delete", "find", "info"),
        "path" to Schema.str("File or folder, relative"),
        "destination" to Schema.str("Target path for copy/move"),
        "query" to Schema.str("Name fragment for find"),
        required = listOf("action"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val app = ctx.app
        val action = args.optString("action")
        val rawPath = args.optString("path")
        // The path is resolved before the action is looked at, so even an unknown action fails
        // first on an out-of-folder path.
        val target = Sandbox.resolve(app, rawPath) ?: return Outcome.failed("file_controller",
            "that path is outside Jarvis's folder")

        return when (action) {
            "mkdir" -> if (target.mkdirs() || target.isDirectory)
                Outcome.done("folder ready", "path" to Sandbox.rel(app, target))
            else Outcome.failed("mkdir", "could not create it")

            "list" -> {
                if (!target.isDirectory) return Outcome.failed("list", "not a folder")
                // A null from listFiles becomes an empty list and so shows "(empty)". Entries are
                // sorted by name and capped at 60, so a folder of 100 shows the first 60
                // alphabetically with no note of the rest.
                val entries = target.listFiles().orEmpty().sortedBy { it.name }
                    .take(60).joinToString("\n") {
                        val tag = if (it.isDirectory) "[dir] " else ""
                        tag + it.name + if (it.isFile) " (${it.length()} B)" else ""
                    }
                entries.ifBlank { "(empty)" }
            }

            "read" -> {
                if (!target.isFile) return Outcome.failed("read", "no such file")
                // The whole file is read into memory and then cut to 12000 characters, with no
                // marker for the cut.
                Outcome.untrusted(Sandbox.rel(app, target), target.readText().take(12000))
            }

            "copy", "move" -> {
                val dest = Sandbox.resolve(app, args.optString("destination"))
                    ?: return Outcome.failed(action, "destination is outside Jarvis's folder")
                if (!target.exists()) return Outcome.failed(action, "source does not exist")
                // An existing destination is refused before anything is written, so nothing is
                // overwritten and the Undo closures below only ever rename or remove what this
                // call created.
                if (dest.exists()) return Outcome.failed(action, "destination already exists; nothing was changed")
                dest.parentFile?.mkdirs()
                // When renameTo fails, the move falls back to a recursive copy followed by a
                // recursive delete of the source.
                if (action == "copy") target.copyRecursively(dest)
                else if (!target.renameTo(dest)) { target.copyRecursively(dest); target.deleteRecursively() }
                // The results of copyRecursively and renameTo are not inspected; success is judged
                // only by whether the destination exists.
                if (!dest.exists()) return Outcome.failed(action, "destination missing afterwards")
                // Undoing a move renames the destination back to the source path; undoing a copy
                // deletes the destination tree.
                if (action == "move") Undo.push("move ${target.name}") {
                    dest.renameTo(target); "moved back"
                } else Undo.push("copy ${target.name}") { dest.deleteRecursively(); "copy removed" }
                Outcome.done(action, "to" to Sandbox.rel(app, dest))
            }

            "delete" -> {
                if (!target.exists()) return Outcome.failed("delete", "no such path")
                // The resolved target is compared with the canonical root so the folder itself
                // cannot be deleted.
                if (target == Sandbox.root(app).canonicalFile)
                    return Outcome.failed("delete", "refusing to delete the whole folder")
                // Deletion always asks first; only a single file can be restored through Undo.
                Confirm.request("file-delete",
                    "Delete ${target.name}?",
                    "Jarvis wants to delete ${Sandbox.rel(app, target)}. A single file can be undone.") {
                    // Bytes are captured before deletion and only for plain files, so deleting a
                    // folder pushes no Undo entry.
                    val undoable = if (target.isFile) target.readBytes() else null
                    // deleteRecursively can remove part of a tree and then return false; the
                    // exists check also catches anything left behind.
                    if (!target.deleteRecursively() || target.exists())
                        Outcome.failed("delete", "could not remove it")
                    else Outcome.done("deleted", "path" to Sandbox.rel(app, target)).also {
                        if (undoable != null) Undo.push("delete ${target.name}") {
                            target.parentFile?.mkdirs(); target.writeBytes(undoable); "restored"
                        }
                    }
                }
            }

            "find" -> {
                // A blank query returns from run with a question. The query and each name are
                // lowercased, so "rep" matches "Report.txt".
                val query = args.optString("query").lowercase().ifBlank {
                    return Outcome.ask("find", "Which name?")
                }
                // walkTopDown includes the target itself, so a file target only tests its own
                // name. The lazy walk stops after 30 hits.
                val hits = target.walkTopDown()
                    .filter { it.name.lowercase().contains(query) }
                    .take(30).joinToString("\n") { Sandbox.rel(app, it) }
                hits.ifBlank { "nothing found" }
            }

            "info" -> {
                if (!target.exists()) return Outcome.failed("info", "no such path")
                Outcome.done("info", "path" to Sandbox.rel(app, target), "bytes" to target.length(),
                    "dir" to target.isDirectory, "modified" to Date(target.lastModified()))
            }

            else -> Outcome.failed("file_controller", "unknown action")
        }
    }
}
