/*
 * Output contract for appending log text and showing a titled content panel.
 */
package com.example.jarvis.gui

/** Callback layer for assistant output. */
interface Player {
    fun writeLog(text: String)
    fun showContent(title: String, text: String)
}
