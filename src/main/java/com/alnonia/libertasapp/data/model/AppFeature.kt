/*
 * One named feature flag and whether it is switched on.
 */
package com.alnonia.libertasapp.data.model

data class AppFeature(
    val name: String,
    val enabled: Boolean
)
