/*
 * Supplies the fragment's arguments bundle, throwing IllegalStateException when the fragment has
 * none set.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: error(
        "Fragment ${fragment} has null arguments"
    )
}
