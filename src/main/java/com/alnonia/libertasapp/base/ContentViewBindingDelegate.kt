/*
 * Property delegate that sets an activity's content view through data binding on the first read,
 * then returns the cached binding on later reads.
 */
package com.alnonia.libertasapp.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

class ContentViewBindingDelegate<R : AppCompatActivity, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) {

    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        if (binding == null) {
            binding = DataBindingUtil.setContentView<T>(activity, layoutRes).apply {
                // Sets the activity as lifecycle owner so that LiveData bound in the layout
                // follows the activity's lifecycle.
                lifecycleOwner = activity
            }
        }
        return this.binding!!
    }

}
