/*
 * The settings screen ("Ajustes") through the host activity: theme, snooze, default reminders,
 * switches and the alarm sound (the device's ringtone picker) stored in the preferences; the
 * permission, system-settings and alarm-test buttons' intents; the categories dialog (the defaults seeded at start); the update check against the stand-in; backup
 * export, import and restore through the device's document pickers.
 */
package com.brimelix.assistant

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.screens.theme
import com.example.jarvis.Kit
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by open(); prefs below reads through it, so every test calls open() first.
     */
    private lateinit var a: MainActivity
    /**
     * A getter, so each read goes through the activity's current ui state rather than a copy taken
     * earlier.
     */
    private val prefs get() = a.uiState.value.preferences.prefs

    /** Starts the host activity and taps the bottom bar's "Ajustes" until the settings show. */
    private fun open() {
        a = Kit.open(MainActivity::class.java)
        repeat(3) {
            // Taps the last "Ajustes" node only while the home screen's day progress shows, then
            // waits for the settings to show. Once "Aparência" is up the tap is skipped, and the
            // remaining rounds only wait.
            if ("PROGRESSO DO DIA" in Kit.shown()) nodes("Ajustes").last().config[SemanticsActions.OnClick].action!!.invoke()
            Kit.until(5_000) { Kit.shown().let { "Aparência" in it && "PROGRESSO DO DIA" !in it } }
        }
    }
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed() // newest comes first
    private fun nodes(label: String) = Kit.nodes().filter { Kit.label(it) == label }
    /**
     * Several buttons share one label ("Permitir", "Adicionar"), so n picks one by its position in
     * node order. A half-second wait follows for the UI to settle.
     */
    private fun click(label: String, n: Int) { nodes(label)[n].config[SemanticsActions.OnClick].action!!.invoke(); Kit.until(500) }
    private fun until(text: String) = assertTrue(text, Kit.until(5_000) { Kit.shown().any { text in it } })

    @Test
    fun choicesSwitchesAndAlarmSoundAreStored() {
        open()
        // Theme, snooze length and an added reminder of one hour; the stored default_reminders
        // becomes "10,60", so the tap adds 60 to the existing 10.
        listOf("Claro", "15 min", "1 h").forEach { Kit.tap(it) }
        // Both switches start on; after the toggles vibrate and overdue_notify are stored as
        // false.
        Kit.toggle("Vibração"); Kit.toggle("Avisar compromissos atrasados")
        Kit.tap("Som:")
        // Kit.pick answers the ringtone picker; the label it returns starts with "Som: ", so only
        // the URI after ": " is compared.
        assertEquals("file:///system/media/audio/alarms/Argon.ogg", Kit.pick(a, app.filesDir)?.substringAfter(": "))
        assertEquals(true, nodes("Claro").single().config.getOrNull(SemanticsProperties.Selected))
        assertEquals("light", a.uiState.value.theme.value)
        // "rollover" is left out, and the map is sorted so the string comparison is stable.
        assertEquals("{alarm_sound=file:///system/media/audio/alarms/Argon.ogg, default_reminders=10,60, overdue_notify=false, snooze_min=15, theme=light, vibrate=false}",
            prefs.all.filterKeys { it != "rollover" }.toSortedMap().toString())
    }

    @Test
    fun buttonsStartTheSystemScreensAndTheAlarm() {
        open()
        // Button order gives intent order: the second "Permitir" asks for exact alarms, "Liberar"
        // for battery optimisation, the third "Permitir" for full-screen intents, then the app's
        // details.
        click("Permitir", 1); Kit.tap("Liberar"); click("Permitir", 2); Kit.tap("Abrir configurações do app")
        Kit.tap("Testar alarme agora")
        val s = started()
        assertEquals(listOf("REQUEST_SCHEDULE_EXACT_ALARM", "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "MANAGE_APP_USE_FULL_SCREEN_INTENT", "APPLICATION_DETAILS_SETTINGS"),
            s.subList(0, 4).map { it.action!!.removePrefix("android.settings.") })
        // Each settings intent targets this app through a package: data URI.
        assertTrue(s.subList(0, 4).all { it.dataString == "package:com.brimelix.assistant" })
        // The fifth start, from the alarm test, opens AlarmActivity directly.
        assertEquals(AlarmActivity::class.java.name, s[4].component!!.className)
    }

    @Test
    fun categoriesAreAddedRenamedAndDeleted() {
        open()
        until("Categorias (5)") // a new install's, from the application's start
        Kit.tap("Categorias (")
        assertTrue(Kit.shown().containsAll(listOf("Trabalho", "Pessoal", "Saúde", "Estudos", "Finanças")))
        Kit.tap("Adicionar")
        // The second "Adicionar" is the dialog's confirm button; the first is the one that opened
        // the dialog.
        Kit.type("Nome", "VIP"); click("Adicionar", 1)
        until("Categorias (6)")
        // Finds the first node labelled [action] that comes after the row labelled [name], so the
        // button belongs to that row.
        val row = { name: String, action: String -> Kit.nodes().let { all -> all.drop(all.indexOfFirst { Kit.label(it) == name }).first { Kit.label(it) == action } } }
        row("VIP", "Renomear").config[SemanticsActions.OnClick].action!!.invoke(); Kit.until(500)
        // The last editable node is the rename dialog's field.
        Kit.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ouro"))
        Kit.tap("Salvar")
        until("Ouro")
        row("Ouro", "Excluir").config[SemanticsActions.OnClick].action!!.invoke()
        until("Categorias (5)")
    }

    @Test
    fun updateCheckAsksTheUpdateAddress() {
        // Started before the screen opens; the check below fetches version.json from the loopback
        // address typed into the field, and the test expects version 1.7.0 back.
        stubs.net.StandIns.start()
        open()
        Kit.type("Endereço do version.json", "http://127.0.0.1:11434/jarvis/version.json?code=7")
        Kit.tap("Verificar atualização")
        until("Nova versão 1.7.0 disponível")
        // The address typed is stored under update_url by the check.
        assertEquals("http://127.0.0.1:11434/jarvis/version.json?code=7", prefs.getString("update_url", null))
    }

    @Test
    fun backupIsExportedImportedAndRestoredThroughThePickers() {
        val dir = File(app.cacheDir, "picked")
        open()
        Kit.tap("Exportar")
        assertTrue(Kit.pick(a, dir)!!.endsWith(".json"))
        until("Backup exportado ✓")
        // The export is taken while the theme is still dark.
        assertTrue(dir.listFiles()!!.single().readText().contains("\"theme\":\"dark\""))
        Kit.tap("Claro")
        Kit.tap("Importar")
        Kit.pick(a, dir)
        // Importing the dark-theme export adds no records but brings the theme back to dark.
        until("Importado: 0 novos")
        assertEquals("dark", prefs.getString("theme", null))
        // The backup named "antes-de-importar" still holds the light theme chosen just before the
        // import, so restoring it returns to light.
        Kit.tap("Restaurar backup interno"); Kit.tap("antes-de-importar")
        until("Restaurado:")
        assertEquals("light", prefs.getString("theme", null))
    }
}
