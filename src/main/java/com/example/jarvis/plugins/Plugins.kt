/*
 * Holds the plugin tool list, currently only the template example.
 */
package com.example.jarvis.plugins

import com.example.jarvis.core.Tool

/**
 * Add plugin tools here.
 * See TemplatePlugin.kt for a working example.
 */
object Plugins {
    val all: List<Tool> = listOf<Tool>(
        TemplatePlugin(),
    )
}
