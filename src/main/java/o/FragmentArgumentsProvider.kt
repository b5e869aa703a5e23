/*
 * Returns the fragment's arguments bundle each time it is called.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Missing arguments raise IllegalStateException rather than yielding null.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
