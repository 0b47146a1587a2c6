/*
 * Stores the app's day/night theme choice in local storage under one key and applies it through
 * AppCompatDelegate. applyTheme saves a choice and sets the matching night mode, applyCurrent
 * reads the stored string back, parses it with Gson and reapplies it, and getCurrentTheme returns
 * that parsed value without applying it.
 */
package com.alnonia.libertasapp.util

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.alnonia.libertasapp.data.local.LocalStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ThemeManager @Inject constructor(
    private var localStorage: LocalStorage,
) {
    private val storageKey = "theme"

    // Night mode saved and applied when no theme is given
    private val nightMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    } else {
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    }
    /**
     * Uses the same API level check as nightMode, so a system option is offered only where the
     * fallback itself follows the system.
     */
    val shouldShowSystemMode: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun applyCurrent() {
        // If nothing is stored, theme stays null and no night mode is set here.
        val theme = (localStorage.retrieve(storageKey) as String?)?.let {
            Gson().fromJson<Theme>(it, object : TypeToken<Theme>() {}.type)
        }

        if (theme != null) {
            applyTheme(theme)
        }
    }

    fun applyTheme(theme: Theme?) {

        // A null choice stores and applies nightMode, which follows the system on Android Q and
        // later and uses auto battery below that.
        if (theme == null) {
            localStorage.save(storageKey, nightMode)
            AppCompatDelegate.setDefaultNightMode(nightMode)
            return
        }

        // The choice is saved before the mode is set, so later reads of the key see it.
        localStorage.save(storageKey, theme)

        when (theme) {
            Theme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Theme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Theme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Theme.BATTERY -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
    }

    fun getCurrentTheme(): Theme? {
        return (localStorage.retrieve(storageKey) as String?)?.let {
            Gson().fromJson<Theme>(it, object : TypeToken<Theme>() {}.type)
        }
    }

    /**
     * Each value maps to exactly one AppCompatDelegate night mode in applyTheme.
     */
    enum class Theme {
        LIGHT,
        DARK,
        SYSTEM,
        BATTERY
    }
}
