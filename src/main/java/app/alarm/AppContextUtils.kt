package app.alarm

import android.content.Context
import app.backup.AppointmentRepository
import com.brimelix.assistant.JarvisApp

/** 当前进程的 [JarvisApp] 实例。 */
val Context.appContext: JarvisApp get() = applicationContext as JarvisApp

/** 获取全局 [AppointmentRepository]。 */
val Context.repository: AppointmentRepository get() = appContext.lazyRepository.value

/** The same two for callers that name them through AppContextUtils (Java too). */
object AppContextUtils {
    @JvmStatic fun getApp(context: Context): JarvisApp = context.appContext

    @JvmStatic fun getRepository(context: Context): AppointmentRepository = context.repository

    @JvmStatic fun container(context: Context): AppointmentRepository = context.repository
}
