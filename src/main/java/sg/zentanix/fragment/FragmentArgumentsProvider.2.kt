/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException that names
 * the fragment when none were set.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    val args = fragment.arguments
    return checkNotNull(args) { "Fragment $fragment has null arguments" }
  }
}
