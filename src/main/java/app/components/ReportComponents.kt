/* The productivity report's building blocks (app/report/ReportUtils.kt), handing on to the app's
 * own composables in JarvisUtils: a labelled progress ring, a section title, a count card, and the
 * screen's title bar. */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calendar.JarvisUtils

@Composable
fun ProgressRing(progress: Float, size: Dp, label: String) {
    JarvisUtils.renderLabeledIcon(progress, Modifier as Y.q_2, size.value.toInt(), label, currentComposer as M.p_2, 0, 0)
}

@Composable
fun SectionTitle(text: String) {
    JarvisUtils.renderUppercaseLabel(text, Modifier as Y.q_2, currentComposer as M.p_2, 0, 0)
}

@Composable
fun StatCard(label: String, count: Int, color: Color, modifier: Modifier) {
    JarvisUtils.renderCountCard(label, count, color.value.toLong(), modifier as Y.q_2, currentComposer as M.p_2, 0)
}

@Composable
fun ScreenTopBar(title: String) {
    Text(
        title,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.headlineSmall,
    )
}
