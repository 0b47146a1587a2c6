/*
 * Hosts the app's navigation graph and switches between the bottom navigation bar and the action
 * bar depending on the current screen. In onCreate the view binding inflates the layout, the
 * NavController is looked up and wired to both bars. A block that runs on first resume installs a
 * destination listener, which shows or hides the bars, and checks the launching intent for a deep
 * link. The navController field is assigned in onCreate, before onSupportNavigateUp or
 * handleDeepLink read it.
 */
package com.alnonia.libertasapp.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.databinding.ActivityMainBinding
import com.alnonia.libertasapp.extensions.hide
import com.alnonia.libertasapp.extensions.show
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val binding: ActivityMainBinding by viewBinding(R.layout.activity_main)
    /**
     * The three bottom-bar screens are top-level destinations, so the action bar shows no up arrow
     * on them. No drawer layout is attached, and the fallback listener returns false when up
     * navigation cannot be handled.
     */
    private val navBarConfiguration =
        AppBarConfiguration.Builder(
            setOf(R.id.busLiveLocationFragment, R.id.stationsFragment, R.id.settingsFragment),
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Accessing the binding first inflates and sets the content view
        val navView: BottomNavigationView = binding.bottomNav
        // The lateinit field must be set here, because the up button and handleDeepLink read it
        // and would throw if it were unset.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        navView.setupWithNavController(navController)
        setupActionBarWithNavController(navController, navBarConfiguration)

        // The listener and deep-link check are set up the first time the activity reaches RESUMED.
        // The block is not re-run on later resumes, so a later intent is not checked by this code,
        // and a recreated activity keeps its restored screen.
        lifecycleScope.launchWhenResumed {
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // The two map screens show the bottom bar with zero duration and delay, while
                    // settings uses the show() defaults. Every screen not listed falls to else,
                    // which hides the bottom bar and shows the action bar so an up arrow can
                    // appear.
                    R.id.busLiveLocationFragment,
                    -> {
                        with(binding.bottomNav) {
                            show(duration = 0L, delay = 0L)
                        }
                        supportActionBar?.hide()
                    }

                    R.id.stationsFragment -> {
                        with(binding.bottomNav) {
                            show(duration = 0L, delay = 0L)
                        }
                        supportActionBar?.hide()
                    }

                    R.id.settingsFragment -> {
                        with(binding.bottomNav) {
                            show()
                        }
                        supportActionBar?.hide()
                    }

                    else -> {
                        with(binding.bottomNav) {
                            hide()
                        }
                        supportActionBar?.show()
                    }
                }
            }
            if (savedInstanceState == null) handleDeepLink()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow set up in onCreate lands here and pops the back stack according to the
        // graph.
        return navController.navigateUp()
    }

    /**
     * The method returns quietly when the intent has no data URI. Any URI whose text contains
     * "libertas" in any letter case, such as one containing "LIBERTAS", opens the stations screen.
     */
    fun handleDeepLink() {
        val url = intent.data?.toString() ?: return
        if (url.contains("libertas", ignoreCase = true)) {
            navController.navigate(R.id.stationsFragment)
        }
    }

    /**
     * This override only forwards to the superclass, so fragments still receive their permission
     * results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
