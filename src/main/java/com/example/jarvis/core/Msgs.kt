/*
 * Builds Gemini conversation entries: a user text turn, and the user turn that hands the results
 * of the model's function calls back as functionResponse parts, one per call in call order.
 */
package com.example.jarvis.core

import org.json.JSONArray
import org.json.JSONObject

object Msgs {
    fun user(text: String): JSONObject =
        JSONObject().put("role", "user").put("parts", JSONArray().put(JSONObject().put("text", text)))

    /** Each pair is (function name, result string). */
    fun toolResults(results: List<Pair<String, String>>): JSONObject {
        val parts = JSONArray()
        for ((name, result) in results) {
            parts.put(JSONObject().put("functionResponse", JSONObject()
                .put("name", name)
                .put("response", JSONObject().put("result", result))))
        }
        return JSONObject().put("role", "user").put("parts", parts)
    }
}
