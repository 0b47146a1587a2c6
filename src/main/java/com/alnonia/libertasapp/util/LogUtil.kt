/*
 * Only error and info levels are offered; initialize just writes one info line and sets nothing
 * up.
 */
package com.alnonia.libertasapp.util

import android.util.Log

/**
 * Logs through android.util.Log under one tag.
 */
object LogUtil {
    private const val TAG = "LibertasApp"

    fun initialize() {
        i("Logging initialized")
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }
}
