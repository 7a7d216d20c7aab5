/*
 * Immutable title and body pair that JarvisUi publishes as its content panel.
 */
package com.example.jarvis.gui

data class ContentPanel(val title: String, val text: String)
