/*
 * Plain holder for three string fields: version, build date and graph date.
 */
package com.alnonia.libertasapp.data.model

data class Engine(
    val version: String,
    val buildDate: String,
    val graphDate: String
)
