/*
 * Plain data holder pairing a list of coordinate lists, each a list of Doubles, with profile and
 * format strings.
 */
package com.alnonia.libertasapp.data.model

data class QueryModel(
    val coordinates: List<List<Double>>,
    val profile: String,
    val format: String
)
