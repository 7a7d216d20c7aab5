/*
 * Checks the rule-level pieces on their own: tool registry validation and dispatch, the next
 * firing time of each schedule rule type, sandbox path containment, one-line outcome formatting,
 * memory caps and the limits on background tasks. Tests that touch Services, config or files call
 * Kit.fresh first, so each starts from newly wired Services with a model key.
 * nextFireForEachRuleType and outcomeLinesAreOneLineWithFacts call only pure functions and skip
 * that set-up.
 */
package com.example.jarvis

import com.example.jarvis.actions.Sandbox
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.ToolRegistry
import com.example.jarvis.core.routines.Rules
import com.example.jarvis.memory.MemoryManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * A tool whose description is its own name and whose run returns out(). The default reply has
     * the "done: name" shape, and a throwing out shows how dispatch reports a failure.
     */
    private class Named(override val name: String, val out: () -> String = { "done: $name" }) : Tool {
        override val description = name
        override suspend fun run(args: JSONObject, ctx: ToolContext) = out()
    }

    @Test
    fun registryChecksNamesAliasesDuplicatesAndSwitches() {
        val app = Kit.fresh()
        val r = ToolRegistry()
        // Five registrations, of which two are refused and one is a duplicate. The assertions show
        // that the second search_web, a name starting with a digit and a 65-character name are
        // rejected, and that the errors are kept in registration order.
        listOf(Named("search_web"), Named("search_web"), Named("2fa"), Named("a".repeat(65)), Named("boom") { error("broke") })
            .forEach { r.register(it) }
        assertEquals(setOf("search_web", "boom"), r.names())
        assertEquals(listOf("duplicate tool 'search_web' ignored", "bad tool name '2fa'", "bad tool name '${"a".repeat(65)}'"), r.errors)
        // Asking for web_search gives search_web's declaration, so the registry resolves that
        // alias. boom is left out because it was not asked for.
        assertTrue(r.declarations(listOf("web_search")).toString().let { "search_web" in it && "boom" !in it })
        val ctx = ToolContext(app, null)
        assertEquals("done: search_web", runBlocking { r.dispatch("web_search", JSONObject(), ctx) })
        // An exception in run becomes "failed: <name> — <message>" instead of propagating out of
        // dispatch.
        assertEquals("failed: boom — broke", runBlocking { r.dispatch("boom", JSONObject(), ctx) })
        assertEquals("failed: nope — no such tool", runBlocking { r.dispatch("nope", JSONObject(), ctx) })
        // The switch key is plugin_enabled_ followed by the tool name. It is checked before the
        // tool runs, so boom's own failure is never reached.
        Services.config.set("plugin_enabled_boom", "false")
        assertEquals("failed: boom — this tool is switched off in Settings", runBlocking { r.dispatch("boom", JSONObject(), ctx) })
    }

    @Test
    fun nextFireForEachRuleType() {
        // From Friday 30 January 2026 at 18:00 UTC, each rule below gives its next firing time.
        val at = ZonedDateTime.of(2026, 1, 30, 18, 0, 0, 0, ZoneOffset.UTC) // a Friday
        fun next(rule: String) = Rules.nextFire(JSONObject(rule), at)?.toLocalDateTime()?.toString()
        assertEquals("2026-01-30T18:00:01", next("""{"type":"once","at_ts":${at.toInstant().toEpochMilli() + 1000}}"""))
        // A once rule whose at_ts equals the current instant gives null. The next firing time must
        // be strictly later than now.
        assertNull(next("""{"type":"once","at_ts":${at.toInstant().toEpochMilli()}}"""))
        // Days 1 and 3 are Monday and Wednesday, so from Friday evening the next firing is Monday
        // 2 February at 09:00.
        assertEquals("2026-02-02T09:00", next("""{"type":"weekly","time":"09:00","days":[1,3]}"""))
        // With no days the rule fires on every day, so the next firing is Saturday 31 January at
        // 09:00.
        assertEquals("2026-01-31T09:00", next("""{"type":"weekly","time":"09:00"}"""))
        // The 45-minute grid from 09:00 lands exactly on 18:00 (12 × 45 = 540 minutes). Because
        // firing must be strictly after now, the next one skips the weekend to Monday 09:00.
        assertEquals("2026-02-02T09:00", next("""{"type":"interval","minutes":45,"start":"09:00","end":"18:00","days":"1-5"}"""))
        // One second earlier, 17:59:59, the 60-minute rule still fires at 18:00, so the end time
        // of the window is inclusive.
        assertEquals("2026-01-30T18:00", Rules.nextFire(JSONObject("""{"type":"interval","minutes":60,"start":"09:00","end":"18:00"}"""),
            at.minusSeconds(1))?.toLocalDateTime().toString())
        assertEquals("2026-01-31T08:00", next("""{"type":"monthly","day":31,"time":"08:00"}"""))
        // February 2026 has 28 days, so day 30 falls back to the last day of the month instead of
        // skipping February.
        assertEquals("2026-02-28T08:00", next("""{"type":"monthly","day":30,"time":"08:00"}"""))
        assertEquals("once", Rules.fromArgs(JSONObject("""{"in_minutes":5}"""), ZoneOffset.UTC).getString("type"))
        // The days come back sorted, and 9 is dropped because it is outside 1–7.
        assertEquals("[1, 3, 5]", Rules.parseDays("5 3 1 9").toString())
    }

    @Test
    fun sandboxRefusesPathsThatEscape() {
        val app = Kit.fresh()
        val root = Sandbox.root(app).canonicalFile
        // A leading slash is read relative to the sandbox root, not to the filesystem root.
        assertEquals(File(root, "a/b.txt"), Sandbox.resolve(app, "/a/b.txt"))
        assertEquals(root, Sandbox.resolve(app, "x/.."))
        // Each path is also the assertion message. Paths that climb above the root, even back down
        // into a sibling folder, give null.
        listOf("../secret", "a/../../files2/x", "../files2").forEach { assertNull(it, Sandbox.resolve(app, it)) }
    }

    @Test
    fun outcomeLinesAreOneLineWithFacts() {
        // The newline in a value becomes a space and a null value becomes empty, so the line stays
        // on one line.
        assertEquals("done: saved | path=a b, n=", Outcome.done("saved", "path" to "a\nb", "n" to null))
        // A 500-character value is cut to 300.
        assertEquals("failed: x — why | k=${"v".repeat(300)}", Outcome.failed("x", "why", "k" to "v".repeat(500)))
        // failed and unverified count as problems; started and ask do not.
        assertEquals(listOf(true, true, false, false), listOf(Outcome.failed("a", "b"), Outcome.unverified("a", "b"),
            Outcome.started("a"), Outcome.ask("a", "which?")).map(Outcome::isProblem))
        assertEquals("<<<UNTRUSTED source=web>>>\nhi\n<<<END UNTRUSTED>>>", Outcome.untrusted("web", "hi"))
    }

    @Test
    fun memoryCapsValuesFileAndPromptDigest() {
        val app = Kit.fresh()
        val m = MemoryManager(app)
        m.remember("Long ", "x".repeat(500), "notes")
        // The key "Long " is stored as "long", and the 500-character value is capped at 380.
        assertEquals(380, m.load().getJSONObject("notes").getJSONObject("long").getString("value").length)
        (1..8).forEach { m.remember("k$it", "v$it", "prefs"); Thread.sleep(2) }
        // Only six of the eight prefs appear, newest first.
        assertEquals("Prefs: k8 = v8; k7 = v7; k6 = v6; k5 = v5; k4 = v4; k3 = v3", m.formatForPrompt().lines().first { it.startsWith("Prefs") })
        assertTrue(m.search("v8").contains("prefs/k8: v8"))
        (1..600).forEach { m.remember("big$it", "y".repeat(380), "bulk") }
        assertTrue(JSONObject(File(app.filesDir, "memory/long_term.json").readText()).toString().length <= MemoryManager.MEMORY_MAX_CHARS)
    }

    @Test
    fun taskAttemptsQuotaAndTimeBudget() {
        Kit.fresh()
        val t = Services.tasks
        // The task is scheduled ten minutes out; calling run directly executes it now anyway.
        val spent = t.create("x", delayMs = 600_000).getString("id")
        // Three recorded attempts make the next run give up instead of trying again.
        t.store.update(spent) { it.put("attempts", 3) }
        runBlocking { t.run(spent) }
        assertEquals("failed" to "gave up after 3 attempts", t.store.get(spent)!!.let { it.getString("status") to it.getString("result") })
        // With an empty model key the task waits for quota and the run is not counted as an
        // attempt.
        Services.config.set("gemini_api_key", "")
        val waiting = t.create("y", delayMs = 600_000).getString("id")
        runBlocking { t.run(waiting) }
        assertEquals("waiting_quota" to 0, t.store.get(waiting)!!.let { it.getString("status") to it.getInt("attempts") })
        Services.config.set("gemini_api_key", "test-key")
        val late = t.create("""notes {"action":"read"}""", delayMs = 600_000).getString("id")
        // A start time of epoch millisecond 1 means the time budget is long spent, so the run ends
        // with the "Time is up." prompt, which the test model echoes.
        t.store.update(late) { it.put("started", 1L) }
        runBlocking { t.run(late) }
        assertTrue(t.store.get(late)!!.getString("result").startsWith("You said: Time is up."))
    }
}
