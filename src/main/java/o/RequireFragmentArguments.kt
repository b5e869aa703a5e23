/*
 * Returns the fragment's arguments at call time, throwing IllegalStateException when none are set.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireFragmentArguments(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
