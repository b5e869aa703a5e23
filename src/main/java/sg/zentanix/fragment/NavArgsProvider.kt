/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException naming the fragment when
 * none are set.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
