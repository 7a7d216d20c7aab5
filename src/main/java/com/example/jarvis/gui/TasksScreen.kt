/*
 * Renders manual tasks and routines from JSONObject lists kept in Compose state, which only the
 * looping coroutine below ever replaces. The cancel and remove buttons call the view model, so a
 * row changes or disappears only after the next poll. Rows read fields with getString, getLong and
 * getBoolean, which throw if a key is missing.
 */
package com.example.jarvis.gui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.jarvis.Services
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Shows the background task board (manual tasks + routines), polled from
 * [Services] every two seconds.
 */
@Composable
fun TasksScreen(vm: JarvisViewModel) {
    var tasks by remember { mutableStateOf<List<JSONObject>>(emptyList()) }
    var routines by remember { mutableStateOf<List<JSONObject>>(emptyList()) }

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves, ending the endless loop at its delay.
    LaunchedEffect(Unit) {
        while (true) {
            // Assigning a new list replaces the state value, which triggers recomposition of the
            // LazyColumn.
            tasks = Services.tasks.list()
            routines = Services.routines.list()
            delay(2000)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item { Text("Manual tasks", fontWeight = FontWeight.Bold) }
        // The header always shows, and this hint appears only while the list is empty.
        if (tasks.isEmpty()) item {
            Text("No manual tasks. Ask Jarvis to do something or 'schedule' a recurring one.",
                fontSize = 13.sp)
        }
        items(tasks) { t ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(10.dp)) {
                    Text("[${t.getString("status")}] ${t.getString("title")}", fontSize = 13.sp)
                    // The next run time is shown as the raw millisecond number, without date
                    // formatting.
                    Text("next: ${t.getLong("start_at")}", fontSize = 11.sp)
                    // The has check skips tasks with no result, and take(200) shows only the first
                    // 200 characters of a 500-character result.
                    if (t.has("result")) Text(t.getString("result").take(200), fontSize = 11.sp)
                    // The cancel button is hidden for the statuses "done" and "cancelled", and any
                    // other status, such as "running", shows it.
                    if (t.getString("status") != "done" && t.getString("status") != "cancelled") {
                        TextButton(onClick = { vm.cancelTask(t.getString("id")) }) { Text("cancel") }
                    }
                }
            }
        }

        item { Text("Routines", fontWeight = FontWeight.Bold) }
        if (routines.isEmpty()) item {
            Text("No routines. Say something like 'every morning I go to the cafeteria and check in'.",
                fontSize = 13.sp)
        }
        // The items call gets no key, so Compose tracks routine rows by position.
        items(routines) { r ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(10.dp)) {
                    Text("[${if (r.getBoolean("enabled")) "on" else "off"}] ${r.getString("text")}", fontSize = 13.sp)
                    Text(Services.routines.describe(r), fontSize = 11.sp)
                    TextButton(onClick = { vm.removeRoutine(r.getString("id")) }) { Text("remove") }
                }
            }
        }
    }
}
