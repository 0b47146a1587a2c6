/*
 * Shows a titled message dialog whose single button only closes it and takes its label from a
 * string resource; the fragment version delegates to its context.
 */
package com.alnonia.libertasapp.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.alnonia.libertasapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showMaterialDialog(title: String?, message: String?, @StringRes closeTitleRes: Int = R.string.dialog_close) {
    MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getText(closeTitleRes)) { dialog, which ->
            }
            .show()
}

fun Fragment.showMaterialDialog(title: String?, message: String?, @StringRes closeTitleRes: Int = R.string.dialog_close) {
    // Shows nothing when the fragment is not attached to a context.
    context?.showMaterialDialog(title, message, closeTitleRes)
}
