/*
 * Supplies a fragment's arguments Bundle when called as a function, throwing IllegalStateException
 * if the fragment has none.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
  private val fragment : Fragment
) : () -> Bundle {

  override fun invoke(): Bundle {
    fragment.arguments?.let {
      return it
    }

    throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
