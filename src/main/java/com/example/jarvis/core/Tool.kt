/*
 * Defines a named action. The registry reads name, description and parameters to build a
 * declaration, then calls the suspending run off the main thread, passing a ToolContext.
 */
package com.example.jarvis.core

import org.json.JSONObject

/**
 * A single action the brain can take.
 *
 * Contract:
 *  - [run] returns a result string the model reads to adapt. Return what was actually verified,
 *    never what was merely attempted.
 *  - show progress yourself via ctx.player (when present).
 *  - Report capability loss honestly rather than faking success.
 */
interface Tool {
    val name: String
    val description: String
    /**
     * Unless it is overridden, this getter returns a new empty object on each read, and the
     * registry then leaves "parameters" out.
     */
    val parameters: JSONObject get() = JSONObject() // Gemini "parameters" schema; {} = no args

    suspend fun run(args: JSONObject, ctx: ToolContext): String
}
