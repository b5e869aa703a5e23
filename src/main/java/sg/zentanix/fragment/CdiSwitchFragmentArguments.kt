/*
 * Returns the fragment's arguments Bundle, and throws IllegalStateException naming the fragment
 * when none were set.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class CdiSwitchFragmentArguments(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
}
