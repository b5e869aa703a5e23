/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class EServiceShortcutsFragmentNavArgsLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
