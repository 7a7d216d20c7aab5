/*
 * Log entry whose time defaults to the wall-clock millis at construction.
 */
package com.example.jarvis.gui

data class LogLine(val text: String, val time: Long = System.currentTimeMillis())
