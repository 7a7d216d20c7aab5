/*
 * Holds the only set of runnable tools, keyed by name in registration order. register moves bad or
 * duplicate names into errors. declarations builds the per-turn function list from the tools that
 * are registered, enabled and, when asked, in the allowlist. dispatch resolves aliases, checks the
 * enable switch again and turns exceptions into failed outcomes. The switch is read from
 * Services.config on every call, so a change applies on the next turn without registering again.
 */
package com.example.jarvis.core

import com.example.jarvis.Services
import com.example.jarvis.config.Keys
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the allowlisted tools — nothing outside this map can run. Names must start with a letter or
 * underscore, followed by letters, digits or underscores, at most 64 characters in total.
 * Registration problems are aggregated into [errors] and skipped — never thrown.
 */
class ToolRegistry {
    private val tools = LinkedHashMap<String, Tool>()
    val errors = ArrayList<String>() // aggregated registration problems, non-fatal
    // Accepted aliases → real tool name; the model often writes "web_search" for "search_web".
    private val aliases = mapOf("web_search" to "search_web")

    /**
     * Example: "search_web" matches. "2fa" fails because it starts with a digit. A 65-character
     * name fails because at most 63 characters may follow the first.
     */
    private val nameRe = Regex("^[a-zA-Z_][a-zA-Z0-9_]{0,63}$")

    fun register(tool: Tool) {
        // The name format is checked before the duplicate check, so a bad name is reported as bad
        // even if it is repeated.
        if (!nameRe.matches(tool.name)) { errors.add("bad tool name '${tool.name}'"); return }
        if (tools.containsKey(tool.name)) { errors.add("duplicate tool '${tool.name}' ignored"); return }
        tools[tool.name] = tool
    }

    /** Names of every registered tool — enabled or not. */
    fun names(): Set<String> = tools.keys

    // Per-tool enable switch from the config; true when no value is set.
    fun enabled(name: String): Boolean =
        Services.config.bool(Keys.pluginEnabled(name), true)

    /**
     * The alias is looked up first, so get("web_search") always returns the tool registered as
     * search_web.
     */
    fun get(name: String): Tool? = tools[aliases[name] ?: name]

    /** Tool declarations to send each turn. [only] (when non-null, aliases resolved) restricts the
     *  exposed set to those named tools; disabled tools are always dropped. Names in [only] that match
     *  no registered tool are simply ignored. Declarations follow registration order. */
    fun declarations(only: Collection<String>? = null): JSONArray {
        // A null only means no restriction. An empty collection leaves no tool allowed and gives
        // an empty declarations list.
        val allowed = only?.map { aliases[it] ?: it }?.toSet()
        val decls = JSONArray()
        for (t in tools.values) {
            if (allowed != null && t.name !in allowed) continue      // not in the allowlist
            if (!enabled(t.name)) continue                            // switched off in Settings
            val d = JSONObject().put("name", t.name).put("description", t.description)
            val props = t.parameters.optJSONObject("properties")
            // Omit "parameters" entirely when the schema has no properties.
            if ((props?.length() ?: 0) > 0) d.put("parameters", t.parameters)
            decls.put(d)
        }
        // The result is wrapped as [{"functionDeclarations":[...]}].
        return JSONArray().put(JSONObject().put("functionDeclarations", decls))
    }

    /** Dispatch a call. Returns the tool's result, or a failed outcome if the tool is unknown,
     *  disabled or throws — so the model can adapt instead of the app crashing. */
    suspend fun dispatch(name: String, args: JSONObject, ctx: ToolContext): String {
        // The failure reports the name as the model sent it, not the alias-resolved name.
        val tool = get(name) ?: return Outcome.failed(name, "no such tool")
        if (!enabled(tool.name)) return Outcome.failed(name, "this tool is switched off in Settings")
        return try {
            // Run the tool off the main thread.
            withContext(Dispatchers.Default) { tool.run(args, ctx) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // When the exception has no message, the class's simple name is used instead, for
            // example "failed: x — NullPointerException".
            Outcome.failed(name, e.message ?: e.javaClass.simpleName) // a tool that hard-fails becomes a normal failed result
        }
    }
}
