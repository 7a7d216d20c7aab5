/*
 * Opens the HUD with Kit.open and checks that, once the splash ends, the J.A.R.V.I.S title and the
 * CORE label are shown.
 */
package com.example.jarvis

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsOnTheHudAfterTheSplash() {
        Kit.open()
        val shown = Kit.shown()
        assertTrue(shown.toString(), "J.A.R.V.I.S" in shown && "CORE" in shown)
    }
}
