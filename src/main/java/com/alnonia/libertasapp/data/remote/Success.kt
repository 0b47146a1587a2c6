/*
 * Wraps the decoded body of a successful call; covariant so a Success of a subtype fits a result
 * of its supertype.
 */
package com.alnonia.libertasapp.data.remote

data class Success<out T>(val data: T) : ActionResult<T>()
