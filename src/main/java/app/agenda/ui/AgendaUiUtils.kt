/* Small helpers of the agenda that the shrunk Java calls statically. */
@file:JvmName("AgendaUiUtils")

package app.agenda.ui

import java.time.DayOfWeek

/** The set of one day of the week (RRuleUtils: a weekly rule without BYDAY repeats on the start's day). */
fun setOf(day: DayOfWeek): Set<DayOfWeek> = kotlin.collections.setOf(day)
