/*
 * Loads every bus line group once, when the view model is created, and publishes the outcome as a
 * success or error Resource for the lines screen to observe.
 */
package com.alnonia.libertasapp.ui.lines

import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.BusLineGroup
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusLineRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class LinesViewModel @Inject constructor(
    private val lineRepository: BusLineRepository
) : BaseViewModel<List<BusLineGroup>>() {

    init {
        refreshData()
    }

    /**
     * postValue lets the repository callback run on any thread. A result that is neither Success
     * nor Failure is ignored and leaves the resource unchanged.
     */
    private fun refreshData() {
        lineRepository.listLineGroups { actionResult ->
            if (actionResult is Success) {
                _resource.postValue(Resource.success(actionResult.data))
            } else if (actionResult is Failure) {
                _resource.postValue(Resource.error(actionResult.error))
            }
        }
    }
}
