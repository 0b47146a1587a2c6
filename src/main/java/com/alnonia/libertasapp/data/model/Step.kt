/*
 * Plain data holder for one step, with its distance, duration, numeric type, instruction text,
 * name and Long way point values.
 */
package com.alnonia.libertasapp.data.model

data class Step(
    val distance: Double,
    val duration: Double,
    val type: Long,
    val instruction: String,
    val name: String,
    val wayPoints: List<Long>,

)
