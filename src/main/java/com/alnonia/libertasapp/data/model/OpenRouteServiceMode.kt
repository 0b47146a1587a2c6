/*
 * Maps each travel mode to its OpenRouteService profile string, walking or driving.
 */
package com.alnonia.libertasapp.data.model

enum class OpenRouteServiceMode(val value: String) {
    WALKING("foot-walking"),
    DRIVING("driving-car")
}
