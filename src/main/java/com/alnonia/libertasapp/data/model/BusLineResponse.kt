/*
 * Top-level holder whose lines field takes the JSON list of lines.
 */
package com.alnonia.libertasapp.data.model

data class BusLineResponse(val lines: List<BusLine>)
