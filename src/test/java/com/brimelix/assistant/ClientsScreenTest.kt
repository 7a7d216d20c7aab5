/*
 * The agenda's clients through the host activity: a client added by name (not again in other case,
 * nor without a name) and the status filter chips; the client sheet: a status chosen, notes saved,
 * a meeting scheduled in the editor, delete.
 */
package com.brimelix.assistant

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.backup.Client
import app.backup.ClientStatus
import app.backup.getAll
import com.example.jarvis.Kit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClientsScreenTest {
    private val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())
    private fun client(name: String) = runBlocking { repo.clientDao.getAll() }.firstOrNull { it.name == name }
    private fun rows() = Kit.shown().filter { it.startsWith("Bruna ") }

    /** Types [name] in the new client's field and confirms it from the keyboard, then waits for the message [says]. */
    private fun add(name: String, says: String) {
        Kit.until(3_000) { Kit.shown().any { "Novo cliente" in it } }
        Kit.type("Novo cliente", name)
        Kit.nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        assertTrue(says, Kit.until(10_000) { Kit.shown().any { says in it } })
    }

    @Test
    fun addsAClientAndFiltersByStatus() {
        Kit.open(MainActivity::class.java)
        Kit.tap("Clientes")
        add("Bruna", "Cliente “Bruna” adicionado")
        assertEquals(ClientStatus.NEW, client("Bruna")!!.status)
        add("bruna", "“Bruna” já está na lista")
        add(" ", "Digite um nome")
        assertEquals(listOf("Bruna"), runBlocking { repo.clientDao.getAll() }.map { it.name })
        Kit.tap("Deu certo (")
        assertTrue(rows().isEmpty())
        Kit.tap("Não contatado (")
        assertEquals(1, rows().size)
    }

    @Test
    fun clientSheetSetsStatusSavesNotesSchedulesAndDeletes() {
        runBlocking { repo.addClient(Client("Caio", ClientStatus.NEW)) }
        Kit.open(MainActivity::class.java)
        Kit.tap("Clientes")
        Kit.tap("Caio ")
        Kit.tap("Amarelo")
        Kit.type("Anotações", "liga à tarde")
        Kit.tap("Salvar")
        assertTrue(Kit.until(3_000) { client("Caio")?.notes == "liga à tarde" })
        assertEquals(ClientStatus.WAITING, client("Caio")!!.status)
        Kit.tap("Caio ")
        Kit.tap("Agendar horário com Caio")
        assertTrue(Kit.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Reunião com Caio" })
        Kit.tap("Salvar")
        assertTrue(Kit.until(3_000) { runBlocking { repo.getAppointmentsBetween(0, Long.MAX_VALUE) }.any { it.title == "Reunião com Caio" } })
        Kit.tap("Caio ")
        Kit.tap("Excluir")
        Kit.nodes().last { Kit.label(it) == "Excluir" }.config[SemanticsActions.OnClick].action!!()
        assertTrue(Kit.until(3_000) { client("Caio") == null })
    }
}
