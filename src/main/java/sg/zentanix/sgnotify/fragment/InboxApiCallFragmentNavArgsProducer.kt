/*
 * Exposes a fragment's arguments Bundle as a no-argument function, so callers never get null.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

public class InboxApiCallFragmentNavArgsProducer(private val fragment: Fragment) : (() ->
        Bundle) {
    public override operator fun invoke(): Bundle = requireArguments()

    /**
     * Throws IllegalStateException when the fragment has no arguments set.
     */
    public fun requireArguments(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
