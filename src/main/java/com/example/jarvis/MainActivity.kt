/*
 * MainActivity is the launcher window: it starts the shared services, lets the shutdown tool close
 * it, and shows Root inside JarvisTheme at the ui_scale size (0 = follow the screen).
 * Root builds the app shell: a four-tab bottom navigation, a splash overlay, startup permission
 * requests and a confirmation dialog. The selected tab picks which screen fills the content area,
 * and every screen shares the same JarvisViewModel. Microphone permission results go back into the
 * view model, either to start wake-word syncing or to start a single listen. Whenever
 * Confirm.pending holds a request, a modal dialog shows it, and the user's choice is returned
 * through Confirm.resolve as a boolean.
 */
package com.example.jarvis

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.example.jarvis.core.Confirm
import com.example.jarvis.gui.HudScreen
import com.example.jarvis.gui.JarvisViewModel
import com.example.jarvis.gui.SettingsScreen
import com.example.jarvis.gui.SplashScreen
import com.example.jarvis.gui.TasksScreen
import com.example.jarvis.gui.VisionScreen
import com.example.jarvis.gui.WatermarkFooter
import com.example.jarvis.gui.theme.C
import com.example.jarvis.gui.theme.JarvisTheme
import com.brimelix.assistant.SettingsActivity
import com.brimelix.assistant.VisionActivity

class MainActivity : ComponentActivity() {
    private val vm: JarvisViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Services.ensureInit(this)
        Services.onShutdown = { runOnUiThread { finish() } }
        val scale = Services.config.get("ui_scale").toFloatOrNull() ?: 0f
        setContent { JarvisTheme(scale) { Root(vm) } }
    }

    override fun onDestroy() {
        // With no window open the shutdown tool reports that it cannot close anything.
        Services.onShutdown = null
        super.onDestroy()
    }
}

/**
 * Composes the whole UI from the given view model; it keeps only tab selection and splash
 * visibility as local state.
 */
@Composable
private fun Root(vm: JarvisViewModel) {
    // Tab index 0 to 3; plain remember is lost on activity recreation, so the view returns to the
    // CORE tab after something like a rotation.
    var tab by remember { mutableIntStateOf(0) }
    // Saveable so the splash is not shown again when the activity is recreated.
    var splash by rememberSaveable { mutableStateOf(true) }
    // A non-null value shows the confirmation dialog at the end of Root.
    val pending by Confirm.pending.collectAsState()
    val ctx = LocalContext.current

    // Reached both from the startup request and from the HUD voice button; a denial does nothing.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            if (Services.config.bool("wake_word_enabled")) vm.syncWake(true, postVoice = true)
            else vm.listen()
        }
    }
    // The result is ignored, so the app behaves the same whether notifications are granted or
    // denied.
    val notifPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Request the permissions the assistant needs on first composition
    LaunchedEffect(Unit) {
        // The microphone is only requested at startup when the wake word is enabled; otherwise the
        // request waits until the user taps voice in the HUD.
        if (Services.config.bool("wake_word_enabled") &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            micPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
        // POST_NOTIFICATIONS became a runtime permission in API 33, so older devices are never
        // asked.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notifPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // A Box lets the splash, drawn later, sit on top of the Scaffold.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            bottomBar = {
                val colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = C.bg,
                    selectedTextColor = C.cyan,
                    indicatorColor = C.cyan,
                    unselectedIconColor = C.textDim,
                    unselectedTextColor = C.textDim,
                )
                NavigationBar(containerColor = C.panel, tonalElevation = 0.dp) {
                    // Each item's index must match a branch of the when below; any index other
                    // than 0 to 2 falls through to SettingsScreen.
                    NavigationBarItem(tab == 0, { tab = 0 }, icon = { Text("◉") }, label = { Text("CORE") }, colors = colors)
                    NavigationBarItem(tab == 1, { tab = 1 }, icon = { Text("▤") }, label = { Text("TASKS [B]") }, colors = colors)
                    NavigationBarItem(tab == 2, { tab = 2 }, icon = { Text("◎") }, label = { Text("VISION") }, colors = colors)
                    NavigationBarItem(tab == 3, { tab = 3 }, icon = { Text("⚙") }, label = { Text("SETTINGS") }, colors = colors)
                }
            },
            containerColor = C.bg,
        ) { pad ->
            Column(Modifier.fillMaxSize().padding(pad)) {
                // Weight 1f gives the screen all height left over after the footer is measured.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    when (tab) {
                        // onMic checks the permission on every tap, so a permission revoked
                        // later is requested again; the other three callbacks open separate
                        // activities.
                        0 -> HudScreen(
                            vm = vm,
                            onMic = {
                                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO)
                                    == PackageManager.PERMISSION_GRANTED) vm.listen()
                                else micPermission.launch(Manifest.permission.RECORD_AUDIO)
                            },
                            onOpenClassic = { ctx.startActivity(Intent(ctx, com.brimelix.assistant.MainActivity::class.java)) },
                            onOpenCameraVision = { ctx.startActivity(Intent(ctx, VisionActivity::class.java)) },
                            onOpenClassicSettings = { ctx.startActivity(Intent(ctx, SettingsActivity::class.java)) },
                        )
                        1 -> TasksScreen(vm)
                        2 -> VisionScreen(vm)
                        else -> SettingsScreen(vm)
                    }
                }
                WatermarkFooter()
            }
        }
        // The callback clears the flag, removing the overlay for good because the flag is
        // saveable.
        if (splash) SplashScreen { splash = false }
    }

    // Dismissing by tapping outside resolves false, the same as ABORT; only EXECUTE resolves true.
    pending?.let { p ->
        AlertDialog(
            onDismissRequest = { Confirm.resolve(false) },
            confirmButton = { TextButton({ Confirm.resolve(true) }) { Text("EXECUTE", color = C.red) } },
            dismissButton = { TextButton({ Confirm.resolve(false) }) { Text("ABORT", color = C.textDim) } },
            title = { Text(p.title) },
            text = { Text(p.detail) },
        )
    }
}
