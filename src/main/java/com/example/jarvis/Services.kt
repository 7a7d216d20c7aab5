/*
 * Builds every shared component once, in dependency order, behind one process-wide object.
 * ensureInit creates config first, then memory, the model client, the tool registry, the task and
 * routine engines, speech providers and the assistant. It then picks the language model and only
 * afterwards marks itself ready. Logging load errors, resuming tasks and scheduling routines run
 * after that flag is set.
 */
package com.example.jarvis

import android.content.Context
import com.example.jarvis.actions.Actions
import com.example.jarvis.core.Assistant
import com.example.jarvis.core.GeminiClient
import com.example.jarvis.core.Notifications
import com.example.jarvis.core.PluginLoader
import com.example.jarvis.core.ToolRegistry
import com.example.jarvis.core.routines.MorningBrief
import com.example.jarvis.core.routines.RoutineEngine
import com.example.jarvis.core.tasks.TaskEngine
import com.example.jarvis.gui.JarvisUi
import com.example.jarvis.gui.theme.C
import com.example.jarvis.memory.ConfigManager
import com.example.jarvis.memory.MemoryManager
import com.example.jarvis.providers.LLM
import com.example.jarvis.providers.ProviderRegistry
import com.example.jarvis.providers.STT
import com.example.jarvis.providers.TTS

/**
 * Manual dependency wiring over one shared app context — no framework.
 */
object Services {
    /**
     * Reading any of these before ensureInit has run throws, since lateinit fields have no
     * default; only ensureInit assigns them.
     */
    lateinit var app: Context
        private set
    lateinit var config: ConfigManager
        private set
    lateinit var memory: MemoryManager
        private set
    lateinit var gemini: GeminiClient
        private set
    lateinit var actions: ToolRegistry
        private set
    lateinit var stt: STT
        private set
    lateinit var tts: TTS
        private set
    lateinit var assistant: Assistant
        private set
    lateinit var tasks: TaskEngine
        private set
    lateinit var routines: RoutineEngine
        private set
    val ui = JarvisUi()

    @Volatile
    private var ready = false
    @Volatile
    var onShutdown: (() -> Unit)? = null

    /** Idempotent: later calls return at once. */
    @Synchronized
    fun ensureInit(context: Context) {
        // A second caller blocks on the monitor until the first finishes, then returns here.
        if (ready) return
        // Keeps the application-wide context so the singleton never holds a shorter-lived one.
        app = context.applicationContext
        Notifications.ensureChannel(app)
        config = ConfigManager(app).also {
            C.accent = it.get("ui_color", "#00d4ff")
            // Only fills os_system when it is blank, so a stored value is kept.
            if (it.get("os_system").isBlank()) it.set("os_system", "android")
        }
        memory = MemoryManager(app)
        gemini = GeminiClient(config)
        actions = ToolRegistry().also {
            Actions.registerAll(it)
            PluginLoader.load(it)
        }
        tasks = TaskEngine(app)
        routines = RoutineEngine(app)
        stt = ProviderRegistry.build<STT>(app, "android-stt", emptyMap()) as STT
        tts = ProviderRegistry.build<TTS>(app, "android-tts", emptyMap()) as TTS
        assistant = Assistant(ui)
        // Must follow the config and gemini assignments, which it reads.
        reloadProvider()
        // Set only after every field is assigned, so a caller that sees it true gets complete
        // wiring.
        ready = true
        for (error in actions.errors) ui.writeLog("LOAD: $error")
        // Resume unfinished tasks.
        tasks.resumeAll()
        // Sync the morning brief (failures are ignored) and schedule routines.
        runCatching { MorningBrief.sync() }
        routines.schedule()
    }

    fun reloadProvider() {
        // Any one setting turns on the provider model; for example, provider_mode=pipeline with
        // pipeline_llm unset counts as gemini and adds nothing.
        val wantsProvider = config.get("llm_mode") == "provider" ||
            config.bool("local_only") ||
            (config.get("provider_mode") == "pipeline" && config.get("pipeline_llm", "gemini") != "gemini") ||
            config.get("sidecar_provider").isNotBlank() ||
            config.get("coding_provider").isNotBlank()
        // Builds an OpenAI-compatible model from the llm_* settings, or passes null when none of
        // the conditions hold.
        gemini.setProviderLlm(if (wantsProvider) ProviderRegistry.build(
            app,
            "openai-compatible",
            mapOf(
                "base_url" to config.get("llm_base_url"),
                "api_key" to config.get("llm_api_key"),
                "model" to config.get("llm_model"))
        ) as LLM? else null)
    }
}
