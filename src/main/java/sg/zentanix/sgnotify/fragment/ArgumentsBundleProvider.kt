/*
 * Returns the fragment's arguments Bundle on demand, and throws IllegalStateException when the
 * fragment has none.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
            fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
