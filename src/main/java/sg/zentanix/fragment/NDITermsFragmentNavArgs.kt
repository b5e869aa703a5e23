/*
 * Returns the fragment's arguments bundle and throws IllegalStateException when no arguments were
 * set.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class NDITermsFragmentNavArgs(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
