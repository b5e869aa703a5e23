/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException naming the fragment when
 * the arguments are null.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleLambda(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
