package com.alnonia.libertasapp.extensions

import android.view.View

/**
 * Makes the view visible and slides it back to its place.
 */
fun View.show(duration: Long = 300L, delay: Long = 0L) {
    visibility = View.VISIBLE
    animate()
        .translationY(0f)
        .setDuration(duration)
        .setStartDelay(delay)
        // Drops the end action of a hide() whose animation has not started yet.
        .withEndAction(null)
}

/**
 * Slides the view down by its own height, then removes it from the layout.
 */
fun View.hide(duration: Long = 300L, delay: Long = 0L) {
    animate()
        .translationY(height.toFloat())
        .setDuration(duration)
        .setStartDelay(delay)
        .withEndAction { visibility = View.GONE }
}
