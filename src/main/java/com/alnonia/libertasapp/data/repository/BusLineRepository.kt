/*
 * Fetches line groups, the lines within one group and a line's timetable, unwrapping the list
 * fields of the group responses so callers receive plain lists.
 */
package com.alnonia.libertasapp.data.repository

import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.data.model.BusLineGroup
import com.alnonia.libertasapp.data.model.TimeTableResponse
import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.remote.Webservice
import com.alnonia.libertasapp.extensions.onCompletion

import javax.inject.Inject

/**
 * Repository which connects to Web Service to retrieve information about [BusLine] and [BusLineGroup] entities
 */
class BusLineRepository @Inject constructor(
    private val webservice: Webservice
) {

    fun listLineGroups(completionResult: (ActionResult<List<BusLineGroup>>) -> Unit) {
        webservice.getLineGroups().onCompletion {
            // Only the success payload is mapped to its lineGroups list; the error text is carried
            // over unchanged.
            when (it) {
                is Success -> completionResult(Success(it.data.lineGroups))
                is Failure -> completionResult(Failure(it.error))
            }
        }
    }

    fun lineGroupForId(groupId: Int, completionResult: (ActionResult<List<BusLine>>) -> Unit) {
        webservice.getLineGroup(groupId).onCompletion {
            when (it) {
                is Success -> completionResult(Success(it.data.lines))
                is Failure -> completionResult(Failure(it.error))
            }
        }
    }

    fun timetableForId(lineId: Int, completionResult: (ActionResult<TimeTableResponse>) -> Unit) {
        // The timetable response is forwarded whole, unlike the two group calls above.
        webservice.getItineraryForLine(lineId).onCompletion { completionResult(it) }
    }
}
