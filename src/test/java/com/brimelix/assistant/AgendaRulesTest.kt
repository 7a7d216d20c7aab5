/*
 * The rules the agenda's reminders rest on: ReminderPlanner's triggers for timed and all-day
 * appointments, the alarm cursor, snooze and done; recurrence rules (RRuleUtils); the voice text
 * parsers (EventTextParser, VoiceTextUtils).
 */
package com.brimelix.assistant

import app.backup.Appointment
import app.backup.AppointmentStatus
import app.backup.copy
import app.backup.ClientStatus
import app.calendar.time.EventTextParser
import app.calendar.time.PlannerConfig
import app.calendar.time.RRuleUtils
import app.calendar.time.Recurrence
import app.calendar.time.ReminderPlanner
import app.calendar.time.ReminderTrigger
import app.calendar.time.VoiceTextUtils
import app.calendar.time.buildDate
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Runs as plain JUnit with no runner, on fixed millis and dates.
 */
class AgendaRulesTest {

    /**
     * Renders each trigger as "kind at minutesBefore", so a whole plan compares as one list of
     * strings. overdue goes into PlannerConfig.
     */
    private fun plan(a: Appointment, overdue: Boolean = true) =
        (ReminderPlanner.planReminders(a, PlannerConfig(overdue)) as List<ReminderTrigger>).map { "${it.kind} ${it.at} ${it.minutesBefore}" }

    @Test
    fun reminderPlannerTriggers() {
        val timed = Appointment(id = 7L, title = "T", startMillis = 3_600_000L, endMillis = 7_200_000L, reminders = "30,0,10")
        // The start is 3,600,000 ms. The 10-minute reminder lands at 3,000,000 and the 30-minute
        // one at 1,800,000, listed by time. Offset 0 gives no reminder, only the ALARM at the
        // start. TICK is the end plus 1,000 ms (7,201,000), and OVERDUE is the end plus 5 minutes
        // (7,500,000).
        assertEquals(listOf("REMINDER 3000000 10", "REMINDER 1800000 30", "ALARM 3600000 0", "TICK 7201000 0", "OVERDUE 7500000 0"), plan(timed))
        assertEquals(7L, (ReminderPlanner.planReminders(timed, PlannerConfig(true)) as List<ReminderTrigger>)[0].apptId)
        // With the cursor at 3,000,000, both reminders fall at or before it and are dropped.
        // overdue false drops the OVERDUE trigger.
        assertEquals(listOf("ALARM 3600000 0", "TICK 7201000 0"), plan(timed.copy(alarmCursor = 3_000_000L), overdue = false))
        // A pending snooze is the only trigger, even with the cursor past the end.
        assertEquals("SNOOZE 5 0", plan(timed.copy(snoozeUntil = 5L, alarmCursor = 8_000_000L)).single())
        // A DONE appointment plans nothing at all.
        assertEquals(listOf<String>(), plan(timed.copy(status = AppointmentStatus.DONE)))
        // All day: offsets count back from 09:00, the alarm rings at 09:00, no tick or overdue.
        val allDay = timed.copy(allDay = true, startMillis = 0L, endMillis = 86_399_999L, reminders = "60")
        // 09:00 on day zero is 32,400,000 ms, and 60 minutes earlier is 28,800,000.
        assertEquals(listOf("REMINDER 28800000 60", "ALARM 32400000 0"), plan(allDay))
    }

    /**
     * Expands a parsed rule from start up to horizon and returns ISO strings. The !! makes a rule
     * that fails to parse fail the test.
     */
    private fun days(rule: String, start: String, horizon: String) =
        RRuleUtils.expand(LocalDateTime.parse(start), RRuleUtils.parseRule(rule)!!, LocalDate.parse(horizon)).map { it.toString() }

    /**
     * In the weekly example, Wednesday Dec 16 is in the start week. INTERVAL=2 skips the next
     * week, which gives Dec 28 and Dec 30. The week of Jan 4 is then skipped, and Jan 11 is the
     * fourth date.
     */
    @Test
    fun recurrenceRulesParseWriteAndExpand() {
        // The "RRULE:" prefix, lowercase keys, lowercase day codes and a space after the comma are
        // all accepted.
        val weekly = RRuleUtils.parseRule("RRULE:FREQ=WEEKLY;byday=we, mo;INTERVAL=2;COUNT=4")!!
        // Writing the rule back orders the parts FREQ, INTERVAL, BYDAY, COUNT and sorts the days
        // as MO,WE.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;COUNT=4", RRuleUtils.toRuleString(weekly))
        // INTERVAL=0 does not appear in the written rule.
        assertEquals("FREQ=DAILY;UNTIL=20270105T235959Z", RRuleUtils.toRuleString(RRuleUtils.parseRule("FREQ=DAILY;INTERVAL=0;UNTIL=20270105T235959Z")!!))
        // Each of these parses to null: an empty rule, a lowercase FREQ value, no FREQ, BYSETPOS,
        // BYMONTH, or an unknown day code.
        for (bad in listOf("", "FREQ=daily", "INTERVAL=2", "FREQ=MONTHLY;BYSETPOS=-1;BYDAY=FR", "FREQ=YEARLY;BYMONTH=3", "FREQ=WEEKLY;BYDAY=MO,XX")) {
            assertNull(bad, RRuleUtils.parseRule(bad))
        }
        // Weekly from a Wednesday on Monday and Wednesday every other week; COUNT counts from the start.
        assertEquals(listOf("2026-12-16T09:00", "2026-12-28T09:00", "2026-12-30T09:00", "2027-01-11T09:00"),
            days("FREQ=WEEKLY;BYDAY=MO,WE;INTERVAL=2;COUNT=4", "2026-12-16T09:00", "2027-12-31"))
        // UNTIL ends before the horizon, and the horizon before UNTIL.
        assertEquals(listOf("2026-12-30T07:30", "2027-01-01T07:30", "2027-01-03T07:30", "2027-01-05T07:30"),
            days("FREQ=DAILY;INTERVAL=2;UNTIL=20270105T235959Z", "2026-12-30T07:30", "2027-12-31"))
        // The horizon date is itself included. Daily from Dec 30, it ends on Jan 2, although UNTIL
        // runs to Jan 5.
        assertEquals("2027-01-02T07:30", days("FREQ=DAILY;UNTIL=20270105T235959Z", "2026-12-30T07:30", "2027-01-02").last())
        // Months and years without the start day are skipped, not moved.
        assertEquals(listOf("2027-01-31T10:00", "2027-03-31T10:00", "2027-05-31T10:00"), days("FREQ=MONTHLY", "2027-01-31T10:00", "2027-06-30"))
        // 2028 and 2032 are the only leap years before the 2035 horizon.
        assertEquals(listOf("2024-02-29T08:00", "2028-02-29T08:00", "2032-02-29T08:00"), days("FREQ=YEARLY", "2024-02-29T08:00", "2035-01-01"))
        // Fourteen years of daily dates would be over 5,000, yet the expansion yields exactly
        // 1,500.
        assertEquals(1500, days("FREQ=DAILY", "2026-01-01T00:00", "2040-01-01").size)
        // The parsed fields are frequency WEEKLY, interval 2, the two days as a set, no until and
        // count 4.
        assertEquals(listOf(Recurrence.WEEKLY, 2, setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), null, 4), weekly.run { listOf(freq, interval, byDay, until, count) })
    }

    /** The voice command [text] once the UI's date and time step has used up [used] (found without accents). */
    private fun event(text: String, used: String?, start: LocalDateTime = LocalDateTime.of(2027, 1, 5, 15, 0)) =
        EventTextParser.create(text).let { buffer ->
            used?.let { buffer.consume(Regex(it).find(String(buffer.chars))!!.range) }
            // The defaults passed in are a 90-minute duration, reminders 10, 60, 10, a weekly
            // rule, and the flags false and true.
            EventTextParser.parseEvent(buffer, text, start, 90, arrayListOf(10, 60, 10), "FREQ=WEEKLY", false, true)
        }

    @Test
    fun voiceTextGivesTitleLocationAndNumbers() {
        // "amanha as 15h" is consumed first, as the date and time step would do. The start stays
        // the one passed in.
        val e = event("Jarvis, agendar reunião com Ana amanhã às 15h na rua Augusta 100", "amanha as 15h")
        // The title drops "Jarvis," and "agendar", keeps the raw text's accents and is
        // capitalized. The location starts after "na" and is capitalized. Reminders 10, 60, 10
        // come back without the duplicate, largest first.
        assertEquals(listOf("Reunião com Ana", "Rua Augusta 100", "2027-01-05T15:00", "90", "[60, 10]", "FREQ=WEEKLY", "false", "true"),
            listOf(e.title, e.location, e.start.toString(), e.durationMin.toString(), e.reminders.toString(), e.rrule, e.timeAssumed.toString(), e.dateAssumed.toString()))
        assertEquals("Jarvis, agendar reunião com Ana amanhã às 15h na rua Augusta 100", e.raw)
        assertEquals("Dentista", event("me lembre do dentista às 3 da tarde", "as 3 da tarde").title)
        assertEquals("Academia", event("tenho academia no endereço Av. Brasil, 20.", null).title)
        // "no endereço" starts the location, and the final period is dropped.
        assertEquals("Av. Brasil, 20", event("tenho academia no endereço Av. Brasil, 20.", null).location)
        // A bare "agendar" stays as the title rather than leaving it empty.
        assertEquals("Agendar", event("agendar", null).title)
        // Text that is fully consumed falls back to "Compromisso".
        assertEquals("Compromisso", event("amanhã às 15h", "amanha as 15h").title)
        // "três" with its accent gives null while "tres" gives 3. Blank text gives null, and
        // spaces around digits are trimmed.
        assertEquals(listOf(25, 15, 2, 3, null, null), listOf("vinte e cinco", " 15 ", "duas", "tres", "três", "").map { EventTextParser.parseNumberWords(it) })
        // tarde turns 3 into 15 but leaves 12. noite turns 8 into 20 and 12 into 0. manha leaves
        // 9.
        assertEquals(listOf(15, 12, 20, 0, 9), listOf("tarde" to 3, "tarde" to 12, "noite" to 8, "noite" to 12, "manha" to 9).map { EventTextParser.adjustHourForPeriod(it.first, it.second) })
        val ref = LocalDate.of(2026, 12, 18)
        // With the reference 2026-12-18, 10 January with no year goes to 2027, while the reference
        // day itself stays in 2026. An explicit 2025 is kept though it is past, and 31 February
        // gives null.
        assertEquals(listOf(LocalDate.of(2027, 1, 10), ref, LocalDate.of(2025, 3, 5), null),
            listOf(buildDate(10, 1, null, ref), buildDate(18, 12, null, ref), buildDate(5, 3, 2025, ref), buildDate(31, 2, null, ref)))
    }

    /** The client status the UI reads from a spoken status phrase: the first rule matching its start. */
    private fun status(phrase: String) = (VoiceTextUtils.statusRules as List<Pair<ClientStatus, String>>)
        .firstOrNull { Regex("^(?:o\\s+)?(?:status\\s+)?(?:${it.second})\\b").containsMatchIn(VoiceTextUtils.normalizeText(phrase)) }?.first

    @Test
    fun clientVoiceRulesFoldAccentsAndPickTheStatus() {
        // Lowercases and folds accents, keeping the commas.
        assertEquals("nao contatado, acao ce", VoiceTextUtils.normalizeText("Não Contatado, Ação Cê"))
        val cases = mapOf(
            "Não deu certo" to ClientStatus.FAILED, "vermelho" to ClientStatus.FAILED, "não fechou" to ClientStatus.FAILED,
            "não contatado" to ClientStatus.NEW, "o status novo" to ClientStatus.NEW,
            "Deu certo" to ClientStatus.WON, "fechado" to ClientStatus.WON, "verde" to ClientStatus.WON,
            "contatado" to ClientStatus.WAITING, "Em andamento" to ClientStatus.WAITING, "já falei" to ClientStatus.WAITING,
        )
        // Rules are tried only from the phrase start, after an optional "o" and "status". The
        // normalized phrase is what gets matched, so accents and capitals don't change the pick.
        assertEquals(cases, cases.mapValues { status(it.key) })
        // No rule matches "talvez", so the result is null.
        assertNull(status("talvez"))
        // The leading "o" and the "!" go, spaces collapse and each word is capitalized.
        assertEquals("Cliente Ana Souza", VoiceTextUtils.cleanTitle("  o cliente ana   Souza!"))
        // Here a leading "Cliente" is dropped, along with the period.
        assertEquals("Ana", VoiceTextUtils.cleanTitle("Cliente ana."))
        // Accents are folded on both sides, so "Âna" finds "Ana".
        assertTrue(VoiceTextUtils.mentionsName("Ligar para a Ana amanhã", "Âna"))
        // The name must appear as a whole word; "banana" doesn't count.
        assertFalse(VoiceTextUtils.mentionsName("comprar banana", "Ana"))
        // A one-letter name is not found, even as a whole word.
        assertFalse(VoiceTextUtils.mentionsName("a b", "a"))
    }
}
