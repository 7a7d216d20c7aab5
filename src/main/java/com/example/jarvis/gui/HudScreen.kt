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
import androidx.compose.foundation.text.KeyboardActionScope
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.jarvis.Services
import com.example.jarvis.gui.theme.C
import com.example.jarvis.gui.theme.C.amber
import com.example.jarvis.gui.theme.C.cyan
import com.example.jarvis.gui.theme.C.edge
import com.example.jarvis.gui.theme.C.panel
import com.example.jarvis.gui.theme.C.red
import com.example.jarvis.gui.theme.C.text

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
    // "face" and "eye" draw a companion over the core; any other style shows its bright centre.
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
                HoloCore(status, showCore = hudStyle != "face" && hudStyle != "eye", modifier = Modifier.fillMaxSize())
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
                        // Each line's prefix (YOU:, TOOL…, LOAD…, the assistant's name) picks its look.
                        items(log) { e -> ChatLine(e, assistantName) }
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

/*
 * Helpers for a HUD screen that read and write Compose state holders, plus two submit handlers
 * that send typed text to JarvisViewModel. The read functions and extension properties both go
 * through the state's value. The handlers check the input, pass it to vm.send, and then reset the
 * shared input state to an empty string.
 */
/**
 * Each reader returns the holder's current value, so reading it during composition ties the caller
 * to later changes.
 */
private fun statusValue(status: State<Status>): Status = status.value
private fun logLines(log: State<List<LogLine>>): List<LogLine> = log.value
private fun contentPanel(content: State<ContentPanel?>): ContentPanel? = content.value
private fun partialText(partial: State<String?>): String? = partial.value
private fun inputText(input: MutableState<String>): String = input.value
private fun nowTime(now: MutableState<LocalDateTime>): LocalDateTime = now.value
private fun menuOpen(menu: MutableState<Boolean>): Boolean = menu.value
private fun heroHeight(heroHeight: State<Dp>): Dp = heroHeight.value
private fun waveHeight(waveHeight: State<Dp>): Dp = waveHeight.value

/**
 * The setter writes through to value, so assigning this property updates the shared input state.
 */
private var MutableState<String>.inputText: String
    get() = value
    set(value) {
        this.value = value
    }

private var MutableState<LocalDateTime>.nowTime: LocalDateTime
    get() = value
    set(value) {
        this.value = value
    }

private var MutableState<Boolean>.menuOpen: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private fun KeyboardActionScope.onKeyboardSubmit(vm: JarvisViewModel, input: MutableState<String>) {
    // Whitespace-only input such as "  " is skipped, and the text is sent before it is cleared, so
    // the send gets the typed message.
    if (inputText(input).isNotBlank()) { vm.send(inputText(input)); input.inputText = "" }
}

/**
 * Does the same check, send and clear as the keyboard handler, but is called on the input state
 * itself.
 */
private fun MutableState<String>.onSend(vm: JarvisViewModel) {
    if (inputText.isNotBlank()) { vm.send(inputText); inputText = "" }
}

/*
 * Renders one chat log line as a Compose element, picking one of four looks from the leading
 * prefix of its text. User lines become a right-aligned cyan bubble, tool, task, routine and
 * plugin events a centered amber pill, load and mic messages a centered red notice, and everything
 * else a left-aligned assistant bubble under the uppercased assistant name. Colors come from the
 * theme object C, and the caller supplies the LogLine and the name.
 */
// Draws a single chat log line, choosing a layout and styling by the line's prefix.
@Composable
private fun ChatLine(line: LogLine, assistantName: String) {
    val t = line.text
    // Drops everything up to and including the first ": ", so "YOU: hi: there" yields "hi: there".
    // Text without ": " is kept whole.
    val body = if (": " in t) t.substringAfter(": ") else t

    // Branches are tested in order and the prefix checks are case-sensitive, so a line starting
    // "YOU: " never reaches the later checks.
    when {
        t.startsWith("YOU: ") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Right-aligned user bubble, cyan tint, sharp corner on the bottom-right.
            Text(
                body,
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(cyan.copy(alpha = 0.28f), cyan.copy(alpha = 0.12f))
                        ),
                        RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
                    )
                    .padding(horizontal = 13.dp, vertical = 9.dp),
                color = text,
                fontSize = 14.sp
            )
        }

        // These prefixes match with no separator required, so any text that merely begins with one
        // of these words, such as "TASKS", also lands in this pill.
        t.startsWith("TOOL") || t.startsWith("TASK") ||
        t.startsWith("ROUTINE") || t.startsWith("PLUGIN") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Only TOOL lines show the stripped body; TASK, ROUTINE and PLUGIN lines keep their
            // full text including the prefix. The 90-character cut happens before the gear is
            // prepended, so a 200-character TOOL body shows the gear plus its first 90 characters.
            Text(
                "⚙  " + (if (t.startsWith("TOOL")) body else t).take(90),
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(amber.copy(alpha = 0.1f))
                    .border(1.dp, amber.copy(alpha = 0.35f), RoundedCornerShape(50))
                    .padding(horizontal = 11.dp, vertical = 4.dp),
                color = amber,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace
            )
        }

        // Load and mic messages keep their prefix and are cut to 140 characters. Center alignment
        // keeps wrapped lines centered inside the red notice.
        t.startsWith("LOAD") || t.startsWith("MIC") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                t.take(140),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(red.copy(alpha = 0.1f))
                    .border(1.dp, red.copy(alpha = 0.35f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 11.dp, vertical = 5.dp),
                color = red,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            )
        }

        else -> Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any line not matched above is treated as assistant speech, so unknown prefixes fall
            // here too. The label is the name passed in, uppercased.
            Text(
                assistantName.uppercase(),
                modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                color = cyan.copy(alpha = 0.8f),
                fontSize = 9.sp,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 1.5.sp
            )
            // Shows the stripped body, so "ASSISTANT: hello" renders "hello". The sharp top-left
            // corner sits under the name label, mirroring the user bubble's sharp bottom-right
            // corner. The width is capped at 320dp against 300dp for user bubbles.
            Text(
                body,
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .background(panel.copy(alpha = 0.95f), RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp))
                    .border(1.dp, edge, RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp))
                    .padding(horizontal = 13.dp, vertical = 9.dp),
                color = text,
                fontSize = 14.sp
            )
        }
    }
}
