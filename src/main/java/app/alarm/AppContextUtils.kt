package app.alarm

import android.content.Context
import app.backup.AppointmentRepository
import com.brimelix.assistant.JarvisApp

/** 当前进程的 [JarvisApp] 实例。 */
val Context.appContext: JarvisApp get() = applicationContext as JarvisApp

/** 获取全局 [AppointmentRepository]。 */
val Context.repository: AppointmentRepository get() = appContext.lazyRepository.value
