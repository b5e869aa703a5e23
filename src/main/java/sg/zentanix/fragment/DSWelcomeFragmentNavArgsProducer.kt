/*
 * Returns the fragment's argument bundle, and throws IllegalStateException when the fragment has
 * no arguments.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class DSWelcomeFragmentNavArgsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments?.run { this } ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
