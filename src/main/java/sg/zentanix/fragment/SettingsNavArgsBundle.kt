/*
 * Returns the fragment's argument Bundle, and throws an IllegalStateException naming the fragment
 * when it has no arguments.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class SettingsNavArgsBundle(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
