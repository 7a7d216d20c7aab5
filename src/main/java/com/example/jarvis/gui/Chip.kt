/*
 * Immutable chip holding a label, text, and whether to send immediately.
 */
package com.example.jarvis.gui

data class Chip(val label: String, val text: String, val send: Boolean)
