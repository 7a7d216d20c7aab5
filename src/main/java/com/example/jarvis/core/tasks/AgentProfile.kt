/*
 * Builds task role profiles from markdown assets under agents, each a --- delimited block of key:
 * value lines followed by instruction text. parse turns one file into a profile or null, and load
 * parses every .md asset by name, adding FALLBACK when no "general" profile parsed.
 */
package com.example.jarvis.core.tasks

import android.content.res.AssetManager

/**
 * One task role: instructions plus default mode, tools and budget.
 */
data class AgentProfile(
    val name: String,
    val title: String,
    val description: String,
    val mode: String,
    val tools: List<String>,
    val minutes: Int,                  // budget
    val rounds: Int,
    val instructions: String,          // body of the profile file
) {
    companion object {
        /**
         * Names start with a lowercase letter and run 2 to 32 characters of lowercase letters,
         * digits, underscore or hyphen.
         */
        private val NAME_RE = Regex("^[a-z][a-z0-9_-]{1,31}$")

        val FALLBACK = AgentProfile(
            name = "general", title = "General assistant", description = "",
            mode = "agent", tools = listOf("search_web", "fetch_page", "notes", "write_file"),
            minutes = 15, rounds = 40,
            instructions = "You carry a task through to the end on your own. Finish with a clear written result."
        )

        /** Parse an agents/<name>.md asset. `---` frontmatter, body = instructions. */
        fun parse(text: String, file: String = ""): AgentProfile? {
            val lines = text.replace("\r\n", "\n").lines()
            if (lines.firstOrNull()?.trim() != "---") return null
            // end indexes the list minus its opening line, so the closing --- is lines[end + 1];
            // for "---", "name: ab", "---", "body" end is 1.
            val end = lines.drop(1).indexOfFirst { it.trim() == "---" }.takeIf { it >= 0 } ?: return null
            // Only the first colon splits, lines with no key are dropped, and a repeated key keeps
            // its last value.
            val meta = lines.subList(1, end + 1).mapNotNull { l ->
                val i = l.indexOf(':')
                if (i > 0) l.substring(0, i).trim() to l.substring(i + 1).trim() else null
            }.toMap()
            // Without a name key the file name minus .md is used.
            val name = meta["name"] ?: file.removeSuffix(".md")
            if (!NAME_RE.matches(name)) return null
            return AgentProfile(
                name = name,
                title = meta["title"] ?: name,
                description = meta["description"] ?: "",
                mode = meta["mode"] ?: "",
                tools = (meta["tools"] ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() },
                minutes = meta["minutes"]?.toIntOrNull() ?: 15,
                rounds = meta["rounds"]?.toIntOrNull() ?: 40,
                instructions = lines.drop(end + 2).joinToString("\n").trim(),
            )
        }

        /** All bundled profiles, keyed by name. Always contains "general". */
        fun load(assets: AssetManager): Map<String, AgentProfile> {
            val out = linkedMapOf<String, AgentProfile>()
            for (f in assets.list("agents") ?: emptyArray()) {
                if (!f.endsWith(".md")) continue
                val p = assets.open("agents/$f").bufferedReader().use { it.readText() }
                    .let { parse(it, f) } ?: continue
                // A later file with the same name replaces the earlier profile but keeps its map
                // position.
                out[p.name] = p
            }
            if (!out.containsKey("general")) out["general"] = FALLBACK
            return out
        }
    }
}
