/*
 * Hosts an inflated Android View layout as a Compose element that takes the caller's modifier.
 */
package com.example.jarvis.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.brimelix.assistant.R

/** JARVIS-лого из View-разметки в Compose через AndroidView. */
@Composable
fun EyeLogo(modifier: Modifier = Modifier) {
    // The factory inflates with no parent and does not attach, so no layout params come from a
    // parent; setting MATCH_PARENT explicitly makes the logo fill the bounds the modifier gives.
    AndroidView(
        factory = { ctx ->
            LayoutInflater.from(ctx).inflate(R.layout.view_jarvis_eye_logo, null, false)
                .apply { layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT) }
        },
        modifier = modifier
    )
}
