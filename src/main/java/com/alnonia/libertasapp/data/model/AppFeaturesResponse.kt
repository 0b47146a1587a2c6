/*
 * Reports whether navigation and arrivals are enabled by matching names in the feature list,
 * ignoring case. A missing feature counts as disabled, and with duplicates the first match wins.
 */
package com.alnonia.libertasapp.data.model

data class AppFeaturesResponse(
    private val features: List<AppFeature>
) {
    companion object {
        const val navigationFeatureName = "Navigation"
        const val arrivalsFeatureName = "Arrivals"
    }

    val isNavigationEnabled: Boolean
        get() = findFeature(navigationFeatureName)?.enabled ?: false

    val isArrivalsEnabled: Boolean
        get() = findFeature(arrivalsFeatureName)?.enabled ?: false

    private fun findFeature(featureName: String): AppFeature? {
        return features.find {
            it.name.equals(featureName, ignoreCase = true)
        }
    }
}
