/*
 * Builds Gemini-style JSON schema fragments with uppercase type names. obj puts the property
 * schemas under "properties" and adds "required" only when the list is not empty.
 */
package com.example.jarvis.core

import org.json.JSONArray
import org.json.JSONObject

/** Builders so tool definitions are readable and the JSON schema stays valid. */
object Schema {
    fun str(desc: String) = JSONObject().put("type", "STRING").put("description", desc)
    fun int(desc: String) = JSONObject().put("type", "INTEGER").put("description", desc)
    fun enum(desc: String, vararg values: String) =
        JSONObject().put("type", "STRING").put("description", desc)
            .put("enum", JSONArray(values.toList()))
    // The underscore spellings several tools call.
    fun enum_(desc: String, vararg values: String) = enum(desc, *values)
    fun int_(desc: String) = int(desc)

    /**
     * Example: obj("q" to str("query"), required = listOf("q")) gives
     * {"type":"OBJECT","properties":{"q":{...}},"required":["q"]}. Required names are not checked
     * against the props.
     */
    fun obj(vararg props: Pair<String, JSONObject>, required: List<String> = emptyList()): JSONObject {
        val p = JSONObject()
        props.forEach { p.put(it.first, it.second) }
        val o = JSONObject().put("type", "OBJECT").put("properties", p)
        if (required.isNotEmpty()) o.put("required", JSONArray(required))
        return o
    }

    /** The same with the properties as an array and the required names positional. */
    @JvmName("objOf")
    fun obj(props: Array<out Pair<String, JSONObject>>, required: List<String>) = obj(*props, required = required)
}
