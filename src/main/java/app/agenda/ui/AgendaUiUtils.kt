/* Small helpers of the agenda that the shrunk Java calls statically. */
@file:JvmMultifileClass
@file:JvmName("AgendaUiUtils")

package app.agenda.ui

import java.time.DayOfWeek

/** The set of one day of the week (RRuleUtils: a weekly rule without BYDAY repeats on the start's day). */
fun setOf(day: DayOfWeek): Set<DayOfWeek> = kotlin.collections.setOf(day)

/** Minutes as the settings and the editor keep them, comma-separated ("10,30"): the reminders column's text. */
fun joinCommaSeparated(values: List<*>): String = app.calendar.model.encodeReminders(values)
