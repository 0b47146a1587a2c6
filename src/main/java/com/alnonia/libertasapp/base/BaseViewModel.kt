/*
 * Gives view models a Resource state holder: subclasses write to the mutable _resource, and
 * observers see only the read-only resource.
 */
package com.alnonia.libertasapp.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnonia.libertasapp.util.Resource

open class BaseViewModel<T> : ViewModel() {

    protected val _resource: MutableLiveData<Resource<T>> = MutableLiveData()

    val resource: LiveData<Resource<T>> = _resource

}
