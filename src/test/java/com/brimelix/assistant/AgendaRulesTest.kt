/*
 * The rules the agenda's reminders rest on: ReminderPlanner's triggers for timed and all-day
 * appointments, the alarm cursor, snooze and done.
 */
package com.brimelix.assistant

import app.backup.Appointment
import app.backup.AppointmentStatus
import app.backup.copy
import app.calendar.time.PlannerConfig
import app.calendar.time.ReminderPlanner
import app.calendar.time.ReminderTrigger
import org.junit.Assert.assertEquals
import org.junit.Test

class AgendaRulesTest {

    private fun plan(a: Appointment, overdue: Boolean = true) =
        (ReminderPlanner.planReminders(a, PlannerConfig(overdue)) as List<ReminderTrigger>).map { "${it.kind} ${it.at} ${it.minutesBefore}" }

    @Test
    fun reminderPlannerTriggers() {
        val timed = Appointment(id = 7L, title = "T", startMillis = 3_600_000L, endMillis = 7_200_000L, reminders = "30,0,10")
        assertEquals(listOf("REMINDER 3000000 10", "REMINDER 1800000 30", "ALARM 3600000 0", "TICK 7201000 0", "OVERDUE 7500000 0"), plan(timed))
        assertEquals(7L, (ReminderPlanner.planReminders(timed, PlannerConfig(true)) as List<ReminderTrigger>)[0].apptId)
        assertEquals(listOf("ALARM 3600000 0", "TICK 7201000 0"), plan(timed.copy(alarmCursor = 3_000_000L), overdue = false))
        assertEquals("SNOOZE 5 0", plan(timed.copy(snoozeUntil = 5L, alarmCursor = 8_000_000L)).single())
        assertEquals(listOf<String>(), plan(timed.copy(status = AppointmentStatus.DONE)))
        // All day: offsets count back from 09:00, the alarm rings at 09:00, no tick or overdue.
        val allDay = timed.copy(allDay = true, startMillis = 0L, endMillis = 86_399_999L, reminders = "60")
        assertEquals(listOf("REMINDER 28800000 60", "ALARM 32400000 0"), plan(allDay))
    }
}
