/*
 * Turns loosely typed arguments into normalised recurrence rules, computes each rule's next fire
 * time, and renders a one-line description. fromArgs rewrites input so that times are two-digit
 * HH:MM and day lists are sorted ISO numbers. nextFire and describe then read those stored
 * objects, sharing parseHhmm and parseDays. Everything is stateless, and nextFire works in the
 * zone of the instant it is given.
 */
package com.example.jarvis.core.routines

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import org.json.JSONArray
import org.json.JSONObject

/** Recurrence rules: validation, the next-time computation, and descriptions.
 *
 *  RULE FORMATS — one JSON object per recurrence (day numbers are ISO: 1=Monday … 7=Sunday):
 *    {"type":"weekly","time":"09:00","days":[1,3,5]}
 *      — [days] is OPTIONAL: absent = every day.
 *    {"type":"once","at_ts":1781000000000}
 *    {"type":"interval","minutes":30,"start":"09:00","end":"18:00","days":[1,2,3,4,5]}
 *      — inside the range only; the END MINUTE IS IN, so "to 18:00" still fires at 18:00.
 *    {"type":"monthly","day":15,"time":"08:00"} */
object Rules {

    /**
     * Returned whenever a day list is absent or blank, so such rules fire on all seven weekdays.
     */
    val ALL_DAYS = (1..7).toList()

    /** "HH:MM" validated into (h, m) — one parser for every rule type. "10.30" is accepted too. */
    fun parseHhmm(v: String): Pair<Int, Int> {
        val t = v.trim().replace('.', ':')
        val h = t.substringBefore(':').toIntOrNull()
        // Without a colon the minute defaults to "0", so "9" gives (9, 0); "24:00" or "9:60" fail
        // the range check below.
        val m = t.substringAfter(':', "0").toIntOrNull()
        require(h != null && m != null && h in 0..23 && m in 0..59) { "'$v' is not a time of day (HH:MM)" }
        return h to m
    }

    /** Normalises a time to the canonical two-digit form, so "09:5" becomes "09:05". */
    fun hhmm(v: String): String {
        val (h, m) = parseHhmm(v)
        return "%02d:%02d".format(h, m)
    }

    /** ISO days 1..7, sorted and de-duplicated. Accepts a JSON array or a plain-text list
     *  ("1,3,5" / "1 3 5"); numbers outside 1..7 are dropped. Absent or blank means every day. */
    fun parseDays(v: Any?): List<Int> {
        if (v == null || v == JSONObject.NULL || v.toString().isBlank()) return ALL_DAYS
        val parts = when (v) {
            is JSONArray -> (0 until v.length()).map { v.get(it).toString() }
            else -> v.toString().split(Regex("[^\\d]+"))
        }
        // Text is split on runs of non-digits, so "1, 3;5,5" gives [1, 3, 5]; empty parts fail
        // toIntOrNull and the sorted set drops duplicates.
        val days = parts.mapNotNull { it.trim().toIntOrNull() }.filter { it in 1..7 }.toSortedSet().toList()
        // Non-blank input with no valid day, such as "0,8", is rejected rather than widened to
        // every day.
        require(days.isNotEmpty()) { "days are numbers 1-7, where 1 is Monday" }
        return days
    }

    private fun atTime(date: LocalDate, hhmm: String, zone: ZoneId): ZonedDateTime {
        val (h, m) = parseHhmm(hhmm)
        return date.atTime(h, m).atZone(zone)
    }

    /** The next fire time after [after] (exclusive), or null for a rule with nothing left to run. */
    fun nextFire(rule: JSONObject, after: ZonedDateTime): ZonedDateTime? {
        val zone = after.zone
        when (rule.optString("type")) {
            "weekly" -> {
                val days = parseDays(rule.opt("days"))
                // Offsets 0 through 7 reach the same weekday a week later: with days [1], time
                // 09:00 and after Monday 10:00, today is skipped and next Monday 09:00 returned.
                for (off in 0 until 8) {
                    val d = after.toLocalDate().plusDays(off.toLong())
                    if (d.dayOfWeek.value in days) {
                        // Weekly and monthly rules require time; getString throws JSONException
                        // when it is missing.
                        val t = atTime(d, rule.getString("time"), zone)
                        if (t.isAfter(after)) return t
                    }
                }
            }

            "once" -> {
                // A missing at_ts reads as 0, the epoch start, which lies before any later instant
                // and so yields null.
                val t = Instant.ofEpochMilli(rule.optLong("at_ts")).atZone(zone)
                return if (t.isAfter(after)) t else null
            }

            "interval" -> {
                // The floor of 1 keeps the while loop advancing; a missing value steps hourly.
                val step = rule.optInt("minutes", 60).coerceAtLeast(1)
                val days = parseDays(rule.opt("days"))  // absent = every day
                for (off in 0 until 8) {
                    val d = after.toLocalDate().plusDays(off.toLong())
                    if (d.dayOfWeek.value !in days) continue
                    // plusMinutes counts on the instant timeline, so steps stay even across a DST change.
                    var t = atTime(d, rule.optString("start", "00:00"), zone)
                    val end = atTime(d, rule.optString("end", "23:59"), zone)
                    // Inclusive end: a range ending at 18:00 has a real 18:00 tick.
                    while (!t.isAfter(end)) {
                        if (t.isAfter(after)) return t
                        t = t.plusMinutes(step.toLong())
                    }
                }
            }

            "monthly" -> {
                val want = rule.optInt("day", 1)
                // Offset 0 covers the current month while its day is still ahead; later offsets
                // move on month by month.
                for (off in 0 until 14) {
                    val ym = YearMonth.from(after).plusMonths(off.toLong())
                    // Days past the month's end fall on its last day.
                    val date = ym.atDay(minOf(want, ym.lengthOfMonth()))
                    val t = atTime(date, rule.getString("time"), zone)
                    if (t.isAfter(after)) return t
                }
            }
        }
        return null
    }

    /**
     * Index 0 is filler so ISO day numbers index the array directly.
     */
    private val DAYS = arrayOf("", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

    /** One canonical sentence about a rule. */
    fun describe(rule: JSONObject): String = when (rule.optString("type")) {
        "once" -> "once at ${
            LocalDateTime.ofInstant(Instant.ofEpochMilli(rule.optLong("at_ts")), ZoneId.systemDefault())
                .toString().replace('T', ' ').take(16)
        }"

        "weekly" -> "at ${rule.optString("time")} on ${
            parseDays(rule.opt("days")).joinToString(",") { DAYS[it] }
        }"

        "interval" -> "every ${rule.optInt("minutes")} min between " +
            "${rule.optString("start", "00:00")} and ${rule.optString("end", "23:59")}"

        "monthly" -> "monthly on day ${rule.optInt("day")} at ${rule.optString("time")}"

        else -> "unknown rule"
    }

    /** Build a rule from model arguments, validating everything that will have to be trusted later.
     *  A blank type means "once" when in_minutes is given, otherwise "weekly"; "weekly" with no days
     *  means EVERY DAY; "once" may come as minutes from now, as a date with a time, or as a time of
     *  day meaning its next occurrence. */
    fun fromArgs(a: JSONObject, zone: ZoneId): JSONObject {
        val now = ZonedDateTime.now(zone)
        // Type is matched case-insensitively; a blank type picks once only if in_minutes is
        // present.
        return when (a.optString("type").lowercase().ifBlank { if (a.has("in_minutes")) "once" else "weekly" }) {
            "once" -> {
                val at = when {
                    a.has("in_minutes") -> now.plusMinutes(a.getLong("in_minutes"))
                    // The date must be ISO yyyy-MM-dd for LocalDate.parse; a past date is stored
                    // as is, and nextFire then returns null.
                    a.optString("date").isNotBlank() -> atTime(LocalDate.parse(a.getString("date")),
                        a.optString("time", "09:00"), zone)
                    else -> { // a time of day → the next occurrence of it
                        val t = atTime(now.toLocalDate(), a.getString("time"), zone)
                        // At 15:00 with time 09:00, today's 09:00 has passed, so tomorrow 09:00 is
                        // stored; an exactly equal time also rolls over.
                        if (t.isAfter(now)) t else t.plusDays(1)
                    }
                }
                JSONObject().put("type", "once").put("at_ts", at.toInstant().toEpochMilli())
            }
            "weekly" -> JSONObject().put("type", "weekly")
                .put("time", hhmm(a.getString("time")))
                .put("days", JSONArray(parseDays(a.opt("days"))))

            "interval" -> {
                val start = a.optString("start", "00:00")
                val end = a.optString("end", "23:59")
                JSONObject().put("type", "interval")
                    .put("minutes", a.getInt("minutes").coerceAtLeast(1))
                    .put("start", hhmm(start)).put("end", hhmm(end))
                    .put("days", JSONArray(parseDays(a.opt("days"))))
            }

            "monthly" -> JSONObject().put("type", "monthly")
                .put("day", a.optInt("day", 1).coerceIn(1, 31))
                .put("time", hhmm(a.getString("time")))

            else -> throw IllegalArgumentException("type must be once, weekly, monthly or interval")
        }
    }
}
