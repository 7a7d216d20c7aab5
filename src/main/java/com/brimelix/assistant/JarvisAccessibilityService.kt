/*
 * The accessibility service the classic actions drive once the user has enabled it: global back,
 * home and recents, scrolling the first scrollable view on screen, reading the screen's text for
 * ScreenHelper, and pressing the first video of a YouTube search. That last one waits: it arms a
 * request for ten seconds and tries on each YouTube window event until a result shows up. The
 * companion's instance is the connected service, null while it is not enabled.
 */
package com.brimelix.assistant

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

class JarvisAccessibilityService : AccessibilityService() {

    /** Until when a requested YouTube play is still tried; 0 when none is pending. */
    @Volatile private var playUntil = 0L

    override fun onServiceConnected() {
        super.onServiceConnected()
        // View ids are needed to find YouTube's result thumbnails.
        serviceInfo?.let { it.flags = it.flags or AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS; serviceInfo = it }
        instance = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (playUntil == 0L || event?.packageName != YOUTUBE) return
        if (System.currentTimeMillis() > playUntil) { playUntil = 0L; return }
        if (clickFirstResult()) playUntil = 0L
    }

    override fun onInterrupt() {}

    override fun onDestroy() { instance = null; super.onDestroy() }

    fun back() { performGlobalAction(GLOBAL_ACTION_BACK) }
    fun home() { performGlobalAction(GLOBAL_ACTION_HOME) }
    fun recents() { performGlobalAction(GLOBAL_ACTION_RECENTS) }

    /** Scrolls the first scrollable view, forward (down) or back (up). */
    fun scroll(forward: Boolean) {
        val node = find(rootInActiveWindow) { it.isScrollable } ?: return
        node.performAction(if (forward) AccessibilityNodeInfo.ACTION_SCROLL_FORWARD else AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)
    }

    /** Presses the first YouTube search result as soon as it is on screen. */
    fun playFirstYoutubeResult() {
        playUntil = System.currentTimeMillis() + 10_000
        if (clickFirstResult()) playUntil = 0L
    }

    /** The text and descriptions of the active window, one per line, at most [max] characters. */
    fun screenText(max: Int = 4000): String {
        val sb = StringBuilder()
        fun walk(n: AccessibilityNodeInfo?) {
            if (n == null || sb.length > max) return
            val t = n.text?.toString()?.trim().orEmpty().ifBlank { n.contentDescription?.toString()?.trim().orEmpty() }
            if (t.isNotEmpty()) sb.append(t).append('\n')
            for (i in 0 until n.childCount) walk(n.getChild(i))
        }
        walk(rootInActiveWindow)
        return sb.toString().take(max).trim()
    }

    private fun clickFirstResult(): Boolean {
        val root = rootInActiveWindow ?: return false
        if (root.packageName != YOUTUBE) return false
        for (id in listOf("thumbnail", "video_info_view", "title")) {
            var n: AccessibilityNodeInfo? = root.findAccessibilityNodeInfosByViewId("$YOUTUBE:id/$id").firstOrNull()
            while (n != null && !n.isClickable) n = n.parent
            if (n != null && n.performAction(AccessibilityNodeInfo.ACTION_CLICK)) return true
        }
        return false
    }

    private fun find(n: AccessibilityNodeInfo?, test: (AccessibilityNodeInfo) -> Boolean): AccessibilityNodeInfo? {
        if (n == null) return null
        if (test(n)) return n
        for (i in 0 until n.childCount) find(n.getChild(i), test)?.let { return it }
        return null
    }

    companion object {
        private const val YOUTUBE = "com.google.android.youtube"
        @Volatile var instance: JarvisAccessibilityService? = null
    }
}
