/*
 * Turns a Retrofit response or a thrown error into a sealed Success or Failure, so callers branch
 * on one type instead of checking HTTP status and catching exceptions.
 */
package com.alnonia.libertasapp.data.remote

import retrofit2.Response

/**
 * Used as generic responses sealed by retrofit callback
 */
sealed class ActionResult<out T> {
    companion object {
        inline fun <T> create(response: Response<T?>): ActionResult<T> =
            if (response.isSuccessful) {
                val body = response.body()
                // A 204 status counts as a failure even when a body object is present.
                if (body != null && response.code() != 204) {
                    Success(body)
                } else {
                    Failure("No body")
                }
            } else {
                // Error text falls back in order: the non-empty error body, then the status
                // message, then a fixed string.
                Failure(response.errorBody()?.string()?.takeUnless { it.isEmpty() } ?: response.message() ?: "unknown error")
            }

        inline fun create(error: Throwable) =
            Failure(error.message ?: "unknown error")
    }
}

inline fun <T> ActionResult<T>.handle(action: (ActionResult<T>) -> Unit) {
    action(this)
}

fun <T> ActionResult<T>.isSuccess(): Boolean {

    return when (this) {
        is Success -> true
        is Failure -> false
    }
}
