/*
 * Returns the fragment's current arguments Bundle each time it is invoked.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NoticeDrawerNavArgsLambda(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = thisNavArgs.arguments
        // Missing arguments throw IllegalStateException rather than yielding null.
        return args ?: throw IllegalStateException(
            "Fragment $thisNavArgs has null arguments"
        )
}

}
