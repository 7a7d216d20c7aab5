/*
 * One decided command: the action name Actions.run dispatches on, its arguments, and the reply to
 * speak when the action itself says nothing. Brain also fills remember (facts the user stated, to
 * keep) and needsSearch (the answer needs a web search); LocalParser leaves both empty.
 */
package com.brimelix.assistant

import org.json.JSONObject

data class JIntent(
    val action: String,
    val args: JSONObject,
    val reply: String,
    val remember: Map<String, String> = emptyMap(),
    val needsSearch: Boolean = false,
)
