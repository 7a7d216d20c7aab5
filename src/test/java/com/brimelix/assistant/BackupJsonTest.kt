/*
 * The backup file's JSON (BackupManager's Json: ignoreUnknownKeys, encodeDefaults) through the
 * DTOs' generated serializers: a round trip keeps every field, and a file with only the required
 * fields and unknown ones reads back with the defaults.
 */
package com.brimelix.assistant

import com.brimelix.assistant.data.AppointmentDto
import com.brimelix.assistant.data.BackupFile
import com.brimelix.assistant.data.CategoryDto
import com.brimelix.assistant.data.ClientDto
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackupJsonTest {
    /**
     * With encodeDefaults on, format, version and appVersion are written even though the test
     * never sets them, so the raw-JSON checks below can find those keys.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @Test
    fun backupRoundTripsAndReadsDefaults() {
        // Built by position with format, version and appVersion left at their defaults. The second
        // appointment carries the null, empty and opposite-boolean values, so the round trip
        // covers nullable fields as well as set ones.
        val backup = BackupFile(
            1_700_000_000_000L, mapOf("theme" to "dark", "snooze_min" to "15"),
            listOf(CategoryDto("Saúde", -16718424)),
            arrayListOf(
                AppointmentDto("u1", "Consulta", "jejum", "Clínica", 10L, 20L, false, "DONE", 15L, "Saúde", "10,30",
                    false, "s1", "FREQ=WEEKLY;BYDAY=MO", true, false, false, 1L, 2L),
                AppointmentDto("u2", "Folga", "", "", 30L, 40L, true, "PENDING", null, null, "", true, null, null,
                    false, true, true, 0L, 0L),
            ),
            listOf(ClientDto("c1", "Ana", "+55 11 9", "", "WON", 5L, 3L, 4L)),
        )
        val text = json.encodeToString(backup)
        // List equality compares content, so the arrayListOf given here equals whatever list type
        // the decoder builds.
        assertEquals(backup, json.decodeFromString<BackupFile>(text))
        // Reads the text with org.json, apart from kotlinx, so key names and the encoded defaults
        // are checked as they appear in the file.
        val o = JSONObject(text)
        assertEquals("jarvis-backup", o.getString("format"))
        assertEquals(1, o.getInt("version"))
        assertEquals("1.1.2", o.getString("appVersion"))
        assertEquals("15", o.getJSONObject("settings").getString("snooze_min"))
        assertEquals("FREQ=WEEKLY;BYDAY=MO", o.getJSONArray("appointments").getJSONObject(0).getString("recurrence"))

        // This input has no format, version, settings or clients, and no optional appointment
        // fields. The category fields come in reverse order. The unknown "x" and "future" keys are
        // dropped because ignoreUnknownKeys is on.
        val read = json.decodeFromString<BackupFile>(
            """{"exportedAt":5,"appVersion":"1.0","categories":[{"color":1,"name":"A","x":0}],"future":[1],""" +
                """"appointments":[{"uid":"u","title":"t","startMillis":1,"endMillis":2}]}"""
        )
        assertEquals("jarvis-backup", read.format)
        assertEquals(1, read.version)
        assertTrue(read.settings.isEmpty() && read.clients.isEmpty())
        assertEquals(CategoryDto("A", 1), read.categories.single())
        // Each missing appointment field takes its declared default: empty text, "PENDING", nulls,
        // true for the twelfth argument and zeros for the two longs.
        assertEquals(AppointmentDto("u", "t", "", "", 1L, 2L, false, "PENDING", null, null, "", true, null, null,
            false, false, false, 0L, 0L), read.appointments.single())
    }
}
