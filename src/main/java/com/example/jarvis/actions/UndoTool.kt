/*
 * Lets the model reverse the most recent undoable action and returns whatever Undo.undoLast
 * reports; it takes no parameters.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.Undo
import org.json.JSONObject

class UndoTool : Tool {
    override val name = "undo"
    override val description = "Take back the last action that can be undone (a saved file, a reminder)."
    override suspend fun run(args: JSONObject, ctx: ToolContext) = Undo.undoLast()
}
