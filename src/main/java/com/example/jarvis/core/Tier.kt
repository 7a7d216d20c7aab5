/*
 * Plain string constants, so a tier is passed around and compared as text.
 */
package com.example.jarvis.core

/** The model tiers the brain can target. */
object Tier {
    const val FAST = "fast"
    const val SMART = "smart"
    const val SEARCH = "search"
}
