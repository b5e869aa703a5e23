/*
 * Supplies a fragment's argument bundle as a function, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = getArgumentsOrThrow()

    fun getArgumentsOrThrow(): Bundle =
        checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
