package com.alnonia.libertasapp.data.response

/**
 * Body of a wrapped response: data on success, errors[].message on failure.
 */
data class ResponseWrapper<T>(
    val data: T?,
    val errors: List<Error>?
) {
    data class Error(val message: String?)
}
