/*
 * Carries only an error message; typed as Nothing so it fits any ActionResult.
 */
package com.alnonia.libertasapp.data.remote

data class Failure(val error: String) : ActionResult<Nothing>()
