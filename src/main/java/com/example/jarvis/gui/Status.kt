package com.example.jarvis.gui

/** The assistant's current activity — drives colours, reactor and centerpiece animation. */
enum class Status { IDLE, LISTENING, THINKING, SPEAKING }
