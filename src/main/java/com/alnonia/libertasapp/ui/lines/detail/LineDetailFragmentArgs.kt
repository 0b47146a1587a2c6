/*
 * Carries the line group id into the detail screen as a Bundle. toBundle and fromBundle both use
 * the key groupId, so the two must stay in step.
 */
package com.alnonia.libertasapp.ui.lines.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LineDetailFragmentArgs(
  val groupId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("groupId", this.groupId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LineDetailFragmentArgs {
      bundle.setClassLoader(LineDetailFragmentArgs::class.java.classLoader)
      val __groupId : Int
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getInt("groupId")
      } else {
        // groupId has no default, so a Bundle built without it fails here rather than producing a
        // made-up id.
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return LineDetailFragmentArgs(__groupId)
    }
  }
}
