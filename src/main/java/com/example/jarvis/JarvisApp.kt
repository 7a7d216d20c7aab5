/*
 * Starts the shared service wiring once, when the application process is created.
 */
package com.example.jarvis

import android.app.Application

class JarvisApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Services.ensureInit(this)
    }
}
