/*
 * Requests current bus locations and forwards the resulting ActionResult to the caller as-is; each
 * call makes one fresh request, with no caching here.
 */
package com.alnonia.libertasapp.data.repository

import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Webservice
import com.alnonia.libertasapp.extensions.onCompletion

import javax.inject.Inject

class BusPositionRepository @Inject constructor(
    private val webservice: Webservice
) {

    /**
     * list live positions
     */
    fun list(completionResult: (ActionResult<List<BusPosition>>) -> Unit) {
        webservice.getLivePositions().onCompletion { result ->
            completionResult(result)
        }
    }
}
