/*
 * Describes one provider setting: its key, label, secrecy and default.
 */
package com.example.jarvis.providers

data class Field(val key: String, val label: String, val secret: Boolean = false, val default: String = "")
