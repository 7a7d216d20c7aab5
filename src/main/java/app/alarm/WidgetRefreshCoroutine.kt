/*
 * Runs the scheduler's rollover and then redraws the app widgets, without seeding any default
 * categories.
 */
package app.alarm

import app.notify.AlarmScheduler
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.widget.JarvisWidget

/** 执行 rollover 后刷新 widget。 */
suspend fun JarvisApp.refreshWidget() {
    AlarmScheduler.runRollover(this); JarvisWidget.refreshWidgets(this)
}
