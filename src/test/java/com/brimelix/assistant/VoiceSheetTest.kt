/*
 * The agenda's voice command sheet through the host activity: a typed appointment command
 * interpreted, reviewed and saved; client commands (add and undo, a status change); a command
 * heard by the speech recognizer (results delivered as the stand-in device's "speak" does).
 */
package com.brimelix.assistant

import android.os.Bundle
import android.speech.SpeechRecognizer
import app.backup.ClientStatus
import app.backup.getAll
import com.example.jarvis.Kit
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class VoiceSheetTest {
    private val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())
    /**
     * Maps each client name to its status; if two clients share a name, the later one wins.
     */
    private fun clients() = runBlocking { repo.clientDao.getAll() }.associate { it.name to it.status }

    /**
     * Types into the command field, taps "Interpretar" and waits a second for the result to show.
     */
    private fun command(text: String) {
        Kit.type("Comando", text)
        Kit.tap("Interpretar")
        Kit.until(1_000)
    }

    @Test
    fun typedAppointmentIsReviewedAndSaved() {
        Kit.open(MainActivity::class.java)
        Kit.tap("Comando de voz")
        command("Reunião amanhã às 14 horas, me avise 30 minutos antes")
        // The spoken lead time shows up in the review as the reminder.
        assertTrue(Kit.shown().toString(), "Lembrete: 30 min antes" in Kit.shown())
        Kit.tap("Salvar")
        // Tomorrow at 14:00 in the device's zone, as epoch millis; the query window [start, start
        // + 1) holds only appointments starting at that moment.
        val start = LocalDate.now().plusDays(1).atTime(14, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertTrue(Kit.until(3_000) { runBlocking { repo.getAppointmentsBetween(start, start + 1) }.any { it.title == "Reunião" && it.reminderOffsets() == listOf(30) } })
        Kit.tap("Comando de voz")
        command("Reunião amanhã às 14 horas")
        // Without a reminder phrase the command is opened in the full editor via "Revisar", which
        // is expected to show the parsed 14:00.
        Kit.tap("Revisar")
        assertTrue(Kit.shown().toString(), "Novo compromisso" in Kit.shown() && "14:00" in Kit.shown())
    }

    @Test
    fun clientCommandsAddUndoAndSetStatus() {
        Kit.open(MainActivity::class.java)
        Kit.tap("Comando de voz")
        // One command adds two clients, and the single "Desfazer" must remove both.
        command("Jarvis, adicione os clientes Gil e Hugo na lista")
        assertEquals(ClientStatus.NEW, clients()["Hugo"])
        Kit.tap("Desfazer")
        assertTrue(Kit.until(2_000) { "Gil" !in clients() && "Hugo" !in clients() })
        command("Jarvis, adicione o cliente Ivo na lista")
        // The phrase "em andamento" maps to ClientStatus.WAITING.
        command("Jarvis, marque o cliente Ivo como em andamento")
        assertTrue(Kit.until(2_000) { clients()["Ivo"] == ClientStatus.WAITING })
    }

    @Test
    fun spokenCommandIsInterpreted() {
        Kit.open(MainActivity::class.java)
        // Audio permission is granted before "Falar", so the sheet goes straight to listening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        Kit.tap("Comando de voz")
        Kit.tap("Falar")
        assertTrue("Ouvindo…" in Kit.shown())
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Jarvis, adicione o cliente Jonas na lista")) }
        // Hands the result bundle to the newest recognizer, as a device would after speech ends.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        assertTrue(Kit.until(2_000) { Kit.shown().any { "Adicionado: Jonas" in it } })
        assertEquals(ClientStatus.NEW, clients()["Jonas"])
        Kit.tap("Pronto")
    }
}
