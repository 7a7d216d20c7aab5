/*
 * The classic screens' assistant state is the assistant's own Status (IDLE, LISTENING, THINKING,
 * SPEAKING), so JarvisView, JarvisCore and WakeWordService share one state with the HUD.
 */
package com.brimelix.assistant

typealias JState = com.example.jarvis.gui.Status
