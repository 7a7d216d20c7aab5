/*
 * Starts the shared service wiring once, when the application process is created.
 */
package com.example.jarvis

import android.app.Application
import android.content.Context
import app.alarm.refreshAll
import app.backup.AppointmentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JarvisApp : Application() {
    /** The agenda's work that outlives a screen or a receiver (alarms, sync requests, widgets). */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The agenda's repository, made on first use. */
    val lazyRepository: Lazy<AppointmentRepository> = lazy { AppointmentRepository(this) }

    override fun onCreate() {
        super.onCreate()
        Services.ensureInit(this)
        scope.launch { refreshAll() }
    }

    companion object {
        fun getApp(context: Context): JarvisApp = context.applicationContext as JarvisApp

        fun getRepository(context: Context): AppointmentRepository = getApp(context).lazyRepository.value

        fun repository(context: Context): AppointmentRepository = getRepository(context)
    }
}
