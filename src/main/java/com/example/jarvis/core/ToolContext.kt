package com.example.jarvis.core

import android.content.Context
import com.example.jarvis.gui.Player

/** What a tool gets at run time. */
class ToolContext(
    val app: Context,         // Application context
    val player: Player?,      // presentation + progress, if any
)
