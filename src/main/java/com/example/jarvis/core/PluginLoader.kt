/*
 * Registers each plugin from Plugins.all into the registry after the core tools, and reports name
 * clashes in errors instead of throwing.
 */
package com.example.jarvis.core

import com.example.jarvis.plugins.Plugins

/**
 * Loads [com.example.jarvis.plugins.Plugins] into the registry. A plugin whose name clashes with a
 * core tool is skipped and recorded in [ToolRegistry.errors]; [ToolRegistry] guards names and dupes.
 */
object PluginLoader {
    fun load(into: ToolRegistry) {
        // The names are copied into a set before the loop. This means two plugins that share a
        // name are not caught here; the registry's own duplicate check catches them.
        val core = into.names().toSet()
        for (p in Plugins.all) {
            if (p.name in core) {
                into.errors.add("plugin '${p.name}' clashes with a core tool; skipped")
                continue
            }
            into.register(p)
        }
    }
}
