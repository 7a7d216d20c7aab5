/*
 * Draws the assistant's main screen as one composable that reads the view model's status,
 * transcript, rich-content and partial-speech flows, and redraws whenever any of them emits. In
 * its own composition it keeps the typed text, a clock refreshed every second, and whether the
 * options menu is open. Status decides the accent colours, labels and mic icon. An empty
 * transcript shows a greeting, a clock and quick-action chips; the first message hides them,
 * shrinks the hero and waveform, and shows the chat list instead. Typed or chosen text reaches the
 * view model only through vm.send, called from a chip, the keyboard's send action or the send
 * button, and each of these clears the input afterwards.
 */
package com.example.jarvis.gui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.jarvis.Services
import com.example.jarvis.gui.theme.C

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.delay

/**
 * Quick actions, shown only before the first message. A chip whose third argument is true is sent
 * as-is when tapped. The others only put their text in the input box, so the user can finish the
 * sentence before sending, for example "Remind me to " followed by what to remember.
 */
private val chips = listOf(
    Chip("☀  Weather", "What's the weather today?", true),
    Chip("📅  Plan my day", "Plan my day", true),
    Chip("⏰  Remind me", "Remind me to ", false),
    Chip("🚀  Open app", "Open ", false),
    Chip("🔎  Search", "Search the web for ", false),
    Chip("🎵  Play music", "Play some music on YouTube", true),
)

/**
 * The three navigation callbacks default to no-ops, so a caller that passes only vm and onMic gets
 * a menu whose items just close it. onMic is called on a mic tap, or is handed to pushToTalkStart
 * and pushToTalkEnd when push-to-talk is on.
 */
@Composable
fun HudScreen(
    vm: JarvisViewModel,
    onMic: () -> Unit,
    onOpenClassic: () -> Unit = {},
    onOpenCameraVision: () -> Unit = {},
    onOpenClassicSettings: () -> Unit = {}
) {
    // Each collectAsState subscription redraws the whole screen when its flow emits. Status feeds
    // almost every colour, label and icon below.
    val status by vm.ui.status.collectAsState()
    val log by vm.ui.log.collectAsState()
    val content by vm.ui.content.collectAsState()
    val partial by vm.ui.partial.collectAsState()
    // Typed text is held only in this composition through remember, not in the view model, so it
    // is lost if the screen leaves composition.
    var input by remember { mutableStateOf("") }

    // The clock value that the loop below refreshes. The greeting, time and date are all derived
    // from it, so they change within a second of the minute or hour turning.
    var now by remember { mutableStateOf(LocalDateTime.now()) }
    var menu by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Keyed on the entry count, so the list scrolls to the newest entry each time one is added; a
    // change that keeps the size the same does not scroll. The isNotEmpty check matters because
    // lastIndex is -1 for an empty list.
    LaunchedEffect(log.size) { if (log.isNotEmpty()) listState.animateScrollToItem(log.lastIndex) }

    // Keyed on Unit, so the loop starts once when the screen enters composition and is cancelled
    // when it leaves; nothing else stops it.
    LaunchedEffect(Unit) {
        while (true) {
            now = LocalDateTime.now()
            delay(1_000)
        }
    }

    // This one flag switches between the welcome layout and the chat layout, and drives both size
    // animations below.
    val chatting = log.isNotEmpty()
    // The hero and the wave shrink once a conversation starts.
    val heroHeight by animateDpAsState(if (chatting) 150.dp else 250.dp, label = "hero")
    val waveHeight by animateDpAsState(if (chatting) 26.dp else 40.dp, label = "wave")
    // Amber while listening, cyan otherwise. It tints the input bar's border and the mic button's
    // fill.
    val accent = if (status == Status.LISTENING) C.amber else C.cyan
    // Any status other than the three listed, IDLE included, reads as ONLINE.
    val stateLabel = when (status) {
        Status.LISTENING -> "LISTENING"
        Status.THINKING -> "THINKING"
        Status.SPEAKING -> "SPEAKING"
        else -> "ONLINE"
    }
    // The pill colour groups thinking and speaking together as cyan, and shows every status not
    // listed as green.
    val stateColor = when (status) {
        Status.LISTENING -> C.amber
        Status.THINKING, Status.SPEAKING -> C.cyan
        else -> C.green
    }
    // "face" and "eye" draw a companion over the core; any other style shows the core's rings.
    val hudStyle = Services.config.get("hud_style", "eye")
    // ifBlank falls back to Jarvis when the stored name is empty or only whitespace, so the
    // speaking label and the chat bubbles never show an empty name.
    val assistantName = Services.config.get("assistant_name", "Jarvis").ifBlank { "Jarvis" }
    // Trimmed, so a name made only of spaces counts as absent and the greeting has no name suffix.
    val userName = Services.config.get("user_name").trim()
    val hour = now.hour
    // Checks run in order, so each branch covers the hours from the one above up to its bound. For
    // example, hour 16 passes the first two and gives GOOD AFTERNOON, and hour 17 gives GOOD
    // EVENING; hours 0 to 4 and 21 to 23 both give GOOD NIGHT.
    val greeting = when {
        hour < 5 -> "GOOD NIGHT"
        hour < 12 -> "GOOD MORNING"
        hour < 17 -> "GOOD AFTERNOON"
        hour < 21 -> "GOOD EVENING"
        else -> "GOOD NIGHT"
    }

    // A Box stacks its children, so the backdrop, drawn first, sits behind the whole column.
    Box(Modifier.fillMaxSize().background(C.bg)) {
        HudBackdrop(Modifier.fillMaxSize())

        Column(Modifier.fillMaxSize().padding(horizontal = 14.dp, vertical = 6.dp)) {

            // ── Header: brand + live status ──────────────────────────────────────
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text("J.A.R.V.I.S", color = C.cyan, fontSize = 22.sp,
                        fontWeight = FontWeight.Bold, letterSpacing = 3.sp)
                    Text("JUST A RATHER VERY INTELLIGENT SYSTEM", color = C.textDim,
                        fontSize = 7.sp, letterSpacing = 1.2.sp)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A status pill: a dot and a label in the same state colour, with the border
                    // at 60% alpha of that colour.
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(50))
                            .background(C.panel.copy(alpha = 0.85f))
                            .border(1.dp, stateColor.copy(alpha = 0.6f), RoundedCornerShape(50))
                            .padding(horizontal = 11.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(Modifier.size(7.dp).clip(CircleShape).background(stateColor))
                        Text(
                            stateLabel, color = stateColor, fontSize = 10.sp,
                            fontFamily = FontFamily.Monospace, letterSpacing = 0.8.sp,
                            modifier = Modifier.padding(start = 7.dp)
                        )
                    }
                    Box {
                        IconButton(onClick = { menu = true }) {
                            Icon(Icons.Filled.MoreVert, "Options", tint = C.textDim)
                        }
                        // Each item closes the menu before calling its callback, so the menu is
                        // shut whatever the callback does.
                        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                            DropdownMenuItem(
                                text = { Text("Classic mode", color = C.text, fontSize = 13.sp) },
                                onClick = { menu = false; onOpenClassic() }
                            )
                            DropdownMenuItem(
                                text = { Text("Add vision", color = C.text, fontSize = 13.sp) },
                                onClick = { menu = false; onOpenCameraVision() }
                            )
                            DropdownMenuItem(
                                text = { Text("Settings", color = C.text, fontSize = 13.sp) },
                                onClick = { menu = false; onOpenClassicSettings() }
                            )
                        }
                    }
                }
            }

            // ── Hero: the living core ────────────────────────────────────────────
            Box(
                Modifier.fillMaxWidth().height(heroHeight),
                contentAlignment = Alignment.Center
            ) {
                // The core always sits behind the chosen companion.
                HoloCore(status, showRings = hudStyle != "face" && hudStyle != "eye", modifier = Modifier.fillMaxSize())
                // Companion sizes follow the animated hero height. At 250dp the face is 137.5dp
                // and the eye 125dp; at 150dp they shrink to 82.5dp and 75dp.
                if (hudStyle == "face") FaceHud(status, Modifier.size(heroHeight * 0.55f))
                if (hudStyle == "eye") EyeLogo(Modifier.size(heroHeight * 0.50f))
            }

            // ── Voice waveform ───────────────────────────────────────────────────
            VoiceWave(status, Modifier.fillMaxWidth().height(waveHeight))

            // While listening, the recognised partial text replaces the prompt once it is
            // non-blank. maxLines = 1 keeps a long partial from pushing the layout down.
            Text(when (status) {
                Status.LISTENING -> partial.ifBlank { "SPEAK NOW" }
                Status.THINKING -> "PROCESSING REQUEST"
                Status.SPEAKING -> "${assistantName.uppercase()} IS RESPONDING"
                else -> "READY WHEN YOU ARE"
            }, Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 6.dp),
                color = if (status == Status.LISTENING) C.amber else C.textDim,
                fontSize = 10.sp, fontFamily = FontFamily.Monospace, letterSpacing = 1.4.sp,
                textAlign = TextAlign.Center, maxLines = 1)

            // ── Welcome: greeting + clock + a few quick actions (hides in chat) ───
            if (!chatting) {
                // With a non-empty name the greeting gains a comma and the name in upper case;
                // with no name it is the bare greeting.
                Text(
                    "$greeting" + if (userName.isNotEmpty()) ", ${userName.uppercase()}" else "",
                    color = C.text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                    letterSpacing = 2.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
                )
                // 24-hour clock with zero-padded fields, for example 14:05 or 09:30.
                Text(
                    now.format(DateTimeFormatter.ofPattern("HH:mm")), color = C.cyan,
                    fontSize = 34.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.Monospace,
                    textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
                )
                // Day and month names come from the default locale and are upper-cased afterwards:
                // the weekday name, a two-digit day, the full month name and a four-digit year.
                Text(
                    now.format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy")).uppercase(),
                    color = C.textDim, fontSize = 10.sp, fontFamily = FontFamily.Monospace,
                    letterSpacing = 1.sp, textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)
                )
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(chips) { chip ->
                        Row(
                            Modifier.clip(RoundedCornerShape(50)).background(C.panel.copy(alpha = 0.9f))
                                .border(1.dp, C.edge, RoundedCornerShape(50))
                                .clickable {
                                    // Sending clears any half-typed input, and a prefill chip
                                    // replaces whatever was typed rather than appending to it.
                                    if (chip.send) { vm.send(chip.text); input = "" } else { input = chip.text }
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        ) { Text(chip.label, color = C.text, fontSize = 11.sp) }
                    }
                }
            }

            // ── Rich content panel ───────────────────────────────────────────────
            content?.let { panel ->
                Column(
                    Modifier.fillMaxWidth().padding(top = 8.dp)
                        .background(C.panel.copy(alpha = 0.95f), RoundedCornerShape(14.dp))
                        .border(1.dp, C.cyan.copy(alpha = 0.5f), RoundedCornerShape(14.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(panel.title.uppercase(), color = C.cyan, fontSize = 11.sp,
                            fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
                        // The panel is drawn only while content is non-null, and this button
                        // leaves the clearing to vm.ui; the chat transcript is not touched.
                        TextButton(onClick = { vm.ui.clearContent() }) {
                            Text("Clear", color = C.textDim, fontSize = 11.sp)
                        }
                    }
                    // Text beyond eight lines is cut off, since the panel does not scroll.
                    Text(panel.text, color = C.text, fontSize = 13.sp, maxLines = 8)
                }
            }

            // ── Chat transcript (only appears once there's a conversation) ───────
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The weighted box surrounding this takes the leftover height even when it is
                // empty, so the input bar stays at the bottom before any chat exists. The list
                // itself appears only once there is a message.
                if (chatting) {
                    LazyColumn(
                        state = listState, modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        // Only the role "user" is drawn on the right with a cyan gradient and the
                        // YOU label. Every other role is drawn on the left as the assistant, in
                        // the plain panel colour and under the assistant's name.
                        items(log) { e ->
                            val isUser = e.role == "user"
                            val bubble = Brush.linearGradient(
                                if (isUser) listOf(Color(0x4D00B8D4), Color(0x2600B8D4))
                                else listOf(C.panel, C.panel)
                            )
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start
                            ) {
                                // widthIn comes after padding, so the 290dp cap covers the
                                // bubble's border and padding too, and long messages wrap inside
                                // it.
                                Column(
                                    Modifier.clip(RoundedCornerShape(16)).background(bubble)
                                        .border(1.dp, if (isUser) C.cyan.copy(alpha = 0.5f) else C.edge,
                                            RoundedCornerShape(16))
                                        .padding(horizontal = 11.dp, vertical = 6.dp)
                                        .widthIn(max = 290.dp)
                                ) {
                                    Text(if (isUser) "YOU" else assistantName.uppercase(),
                                        color = if (isUser) C.cyan else C.amber,
                                        fontSize = 7.sp, fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
                                    Text(e.text, color = C.text, fontSize = 13.sp)
                                }
                            }
                        }
                    }
                }
            }

            // ── Input bar ────────────────────────────────────────────────────────
            Row(
                Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 4.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(C.panel.copy(alpha = 0.95f))
                    .border(1.dp, Brush.horizontalGradient(listOf(accent.copy(alpha = 0.9f), C.edge, accent.copy(alpha = 0.9f))),
                        RoundedCornerShape(30.dp))
                    .padding(start = 18.dp, end = 5.dp, top = 5.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A single-line field whose keyboard action is Send. That action and the send
                // button follow the same rule: blank or whitespace-only input is ignored; anything
                // else is sent and the field cleared.
                BasicTextField(
                    value = input, onValueChange = { input = it },
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                    textStyle = TextStyle(color = C.text, fontSize = 14.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { if (input.isNotBlank()) { vm.send(input); input = "" } }),
                    singleLine = true, cursorBrush = SolidColor(C.cyan),
                    decorationBox = { inner ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder shows only while the text is truly empty, so a few
                            // spaces hide it even though the send icon stays dim.
                            if (input.isEmpty()) Text("Type or speak…", color = C.textDim, fontSize = 14.sp)
                            inner()
                        }
                    }
                )
                IconButton(onClick = { if (input.isNotBlank()) { vm.send(input); input = "" } }) {
                    Icon(Icons.Filled.Send, "Send", tint = if (input.isNotBlank()) C.cyan else C.textDim)
                }
                val micColor = accent
                // One visual shared by both mic modes. It shows the mic only when the status is
                // IDLE, and a stop icon while listening, thinking or speaking.
                val micIcon: @Composable () -> Unit = {
                    Box(
                        Modifier.size(48.dp).clip(CircleShape).background(
                            Brush.radialGradient(listOf(micColor.copy(alpha = 0.95f), micColor.copy(alpha = 0.55f)))
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(if (status == Status.IDLE) Icons.Filled.Mic else Icons.Filled.Stop,
                            "Microphone", tint = C.bg, modifier = Modifier.size(26.dp))
                    }
                }
                // The setting is read on every redraw, so a change takes effect the next time the
                // screen recomposes.
                if (Services.config.bool("push_to_talk_enabled")) {
                    // Push-to-talk: the mic reacts to press and release.
                    Box(
                        Modifier.size(48.dp).pointerInput(Unit) {
                            // onPress suspends for the whole press. Start runs on touch down,
                            // tryAwaitRelease waits for either release or cancellation, and end
                            // then runs in both cases, so a finger dragged off the button still
                            // ends push-to-talk.
                            detectTapGestures(onPress = {
                                vm.pushToTalkStart { onMic() }
                                tryAwaitRelease()
                                vm.pushToTalkEnd { onMic() }
                            })
                        },
                        contentAlignment = Alignment.Center
                    ) { micIcon() }
                } else {
                    // A plain tap on the mic calls onMic.
                    Box(
                        Modifier.size(48.dp).clickable { onMic() },
                        contentAlignment = Alignment.Center
                    ) { micIcon() }
                }
            }
        }
    }
}
