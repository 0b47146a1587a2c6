/*
 * Adapts asynchronous Retrofit calls to lambdas: each function enqueues the call and turns the
 * callback into raw success and failure handlers, an ActionResult, or, for ResponseWrapper bodies,
 * the unwrapped data or an error message. Transport failures report the throwable's message, or an
 * empty string when it has none. Responses without usable data fall back to the first error
 * message in the parsed error body, then the HTTP status message, then ERROR.
 */
package com.alnonia.libertasapp.extensions

import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.response.ResponseWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every HTTP response goes to success, error statuses included; only transport-level failures
 * reach failure.
 */
fun <T> Call<T>.handle(success: (response: Response<T>) -> Unit, failure: (throwable: Throwable) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            failure(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            success(response)
        }
    })
}

fun <T> Call<T>.onCompletion(completion: (result: ActionResult<T>) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            completion(Failure(t.message ?: ""))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A null body, as with error statuses, becomes a Failure carrying the status message,
            // and the error body is never read.
            response.body()?.let {
                completion(Success(it))
            } ?: completion(Failure(response.message() ?: "ERROR"))
        }
    })
}

/**
 * Calls success only when the wrapper's data is non-null, so a successful response with null data
 * still goes to failure.
 */
fun <T> Call<ResponseWrapper<T>>.onComplete(success: (data: T) -> Unit, failure: (error: String) -> Unit) {
    enqueue(object : Callback<ResponseWrapper<T>> {
        override fun onFailure(call: Call<ResponseWrapper<T>>, t: Throwable) {
            failure(t.message ?: "")
        }

        override fun onResponse(
            call: Call<ResponseWrapper<T>>,
            response: Response<ResponseWrapper<T>>
        ) {
            val data = response.body()?.data
            if (data != null) {
                success(data)
            } else {
                val errorBody = response.errorBody()
                var msg = "ERROR"
                if (errorBody != null) {
                    // Parse the error body to take the message of the first reported error
                    val wrapper = runCatching { Gson().fromJson<ResponseWrapper<T>>(errorBody.charStream(), object : TypeToken<ResponseWrapper<T>>() { }.type) }.getOrNull()
                    // Keeps ERROR when the error body is empty or not JSON, lists no errors or the
                    // first error has no message.
                    msg = wrapper?.errors?.firstOrNull()?.message ?: msg
                    failure(msg)
                } else {
                    // Reached when the response succeeded but carried no data, since only
                    // unsuccessful responses have an error body; for example, status 200 with null
                    // data reports its status message.
                    failure(response.message() ?: msg)
                }
            }
        }
    })
}

/**
 * Follows the same flow as the two-lambda onComplete, but wraps the outcome in Success or Failure
 * for a single completion callback.
 */
fun <T> Call<ResponseWrapper<T>>.onComplete(completion: (result: ActionResult<T>) -> Unit) {
    enqueue(object : Callback<ResponseWrapper<T>> {
        override fun onFailure(call: Call<ResponseWrapper<T>>, t: Throwable) {
            completion(Failure(t.message ?: ""))
        }

        override fun onResponse(call: Call<ResponseWrapper<T>>, response: Response<ResponseWrapper<T>>) {
            val data = response.body()?.data
            if (data != null) {
                completion(Success(data))
            } else {
                val errorBody = response.errorBody()
                var msg = "ERROR"
                if (errorBody != null) {
                    // Parse the error body to take the message of the first reported error
                    val wrapper = runCatching { Gson().fromJson<ResponseWrapper<T>>(errorBody.charStream(), object : TypeToken<ResponseWrapper<T>>() { }.type) }.getOrNull()
                    msg = wrapper?.errors?.firstOrNull()?.message ?: msg
                    completion(Failure(msg))
                } else {
                    msg = response.message() ?: msg
                    completion(Failure(msg))
                }
            }
        }
    })
}
