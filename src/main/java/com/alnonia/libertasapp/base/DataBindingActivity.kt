/*
 * Factory helpers for binding delegates: fragments get a FragmentViewBindingDelegate built from a
 * View-to-binding function, and activities get a ContentViewBindingDelegate for a layout resource.
 */
package com.alnonia.libertasapp.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)


fun <R : AppCompatActivity, T : ViewDataBinding> viewBinding(@LayoutRes layoutRes: Int) =
    ContentViewBindingDelegate<R, T>(layoutRes)
