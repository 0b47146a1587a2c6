/*
 * Pairs a value with its status: success has data and no message, error always has a message and
 * may keep data, and loading may carry data.
 */
package com.alnonia.libertasapp.util

/**
 * A data class, so distinctUntilChanged compares resources by value.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
