/*
 * Keeps the app's feature flags as LiveData that screens observe. refreshAppFeatures asks
 * AppFeaturesRepository and, on success, posts both flags from the same answer. postValue is used
 * because the repository may answer off the main thread, so observers get the new values on a
 * later main-thread pass.
 */
package com.alnonia.libertasapp.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.AppFeaturesRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both flags start off; a failed refresh keeps the last known values.
 */
@Singleton
class AppFeatureManager @Inject constructor(
    private val appFeaturesRepository: AppFeaturesRepository
) {
    private val navigationEnabled = MutableLiveData(false)
    private val arrivalsEnabled = MutableLiveData(false)

    fun isNavigationFeatureEnabled(): LiveData<Boolean> = navigationEnabled

    fun isArrivalsFeatureEnabled(): LiveData<Boolean> = arrivalsEnabled

    fun refreshAppFeatures() {
        appFeaturesRepository.features { result ->
            if (result is Success) {
                navigationEnabled.postValue(result.data.isNavigationEnabled)
                arrivalsEnabled.postValue(result.data.isArrivalsEnabled)
            }
        }
    }
}
