/*
 * Supplies the fragment's argument bundle, throwing IllegalStateException instead of returning
 * null when no arguments are set.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsBundleProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
    }
}
