package sg.zentanix.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, failing when none were set.
 */
class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Null arguments fail fast with an IllegalStateException that names the fragment.
        return fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
