/*
 * Starts the app under Hilt, then sets up logging and applies the current night-mode theme.
 */
package com.alnonia.libertasapp

import com.alnonia.libertasapp.util.LogUtil
import com.alnonia.libertasapp.util.ThemeManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreate() {
        // Hilt injects themeManager inside super.onCreate, so this call must come before
        // initializeNightMode reads the lateinit field.
        super.onCreate()

        initializeLogger()
        initializeNightMode()
    }

    private fun initializeLogger() {
        LogUtil.initialize()
    }

    private fun initializeNightMode() {
        themeManager.applyCurrent()
    }

}
