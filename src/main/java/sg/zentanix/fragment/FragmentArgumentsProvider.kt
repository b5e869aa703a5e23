/*
 * Gives a fragment's arguments Bundle on demand and throws when none were set.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Read on every call, so arguments attached after construction are still seen.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
