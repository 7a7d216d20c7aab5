/*
 * The classic pipeline's event bus is the assistant's UI state (Services.ui): its messages go into
 * the same log the HUD shows, its state drives the same status, its mic level the same flow.
 */
package com.brimelix.assistant

import com.example.jarvis.Services
import com.example.jarvis.gui.JarvisUi

val JarvisBus: JarvisUi get() = Services.ui
