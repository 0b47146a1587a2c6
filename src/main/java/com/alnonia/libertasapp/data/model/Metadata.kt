/*
 * Carries an OpenRouteResponse's metadata: attribution, service, timestamp, plus its query and
 * engine objects.
 */
package com.alnonia.libertasapp.data.model

data class Metadata(
    val attribution: String,
    val service: String,
    val timestamp: Long,
    val query: QueryModel,
    val engine: Engine
)
