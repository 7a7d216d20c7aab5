package com.example.jarvis.actions

import android.content.Intent
import android.net.Uri
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

class VideoPlayerTool : Tool {
    override val name = "video_player"
    override val description = "Play a video from a web address (url) in the installed video player."
    override val parameters = Schema.obj("url" to Schema.str("Direct video link"), required = listOf("url"))
    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val url = httpsOrNull(args.optString("url")) ?: return Outcome.failed("play video", "that is not a web address")
        val i = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        // When launch reports false, the reply says that no video player is installed.
        return if (ctx.app.launch(i)) Outcome.unverified("play video", "request sent; playback cannot be confirmed", "url" to url)
               else Outcome.failed("play video", "no video player installed")
    }
}
