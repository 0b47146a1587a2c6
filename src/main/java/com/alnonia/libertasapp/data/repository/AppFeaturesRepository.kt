/*
 * Fetches the app features from the web service and passes the raw ActionResult to the caller
 * unchanged.
 */
package com.alnonia.libertasapp.data.repository

import com.alnonia.libertasapp.data.model.AppFeaturesResponse
import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Webservice
import com.alnonia.libertasapp.extensions.onCompletion

import javax.inject.Inject

class AppFeaturesRepository @Inject constructor(
    private val webservice: Webservice
) {

    fun features(completionResult: (ActionResult<AppFeaturesResponse>) -> Unit) {
         webservice.getAppFeatures().onCompletion { completionResult(it) }
    }
}
