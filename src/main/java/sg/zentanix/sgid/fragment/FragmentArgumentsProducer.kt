/*
 * Returns the fragment's argument bundle on each call, throwing IllegalStateException rather than
 * returning null when no arguments were set.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
