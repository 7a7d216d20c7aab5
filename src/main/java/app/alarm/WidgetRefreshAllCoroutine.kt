/*
 * Prepares a JarvisApp by seeding default categories, running the scheduler's rollover, then
 * refreshing every widget, in that order.
 */
package app.alarm

import app.notify.AlarmScheduler
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.widget.JarvisWidget

/** 初始化默认分类后执行 rollover 并刷新 widget。 */
suspend fun JarvisApp.refreshAll() {
    lazyRepository.value.seedDefaultCategories(); AlarmScheduler.runRollover(this)
    JarvisWidget.refreshWidgets(this)
}
