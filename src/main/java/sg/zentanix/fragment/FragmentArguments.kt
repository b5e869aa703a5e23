/*
 * Supplies a fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has none.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(val fragment: Fragment) : () -> Bundle {
    override fun invoke() : Bundle {
        val b = fragment.arguments
        return if (b != null) b else throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
