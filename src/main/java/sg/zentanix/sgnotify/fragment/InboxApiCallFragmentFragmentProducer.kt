/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

public class InboxApiCallFragmentFragmentProducer(private val fragment: Fragment) : (() ->
        Fragment) {
    public override operator fun invoke(): Fragment = getFragment()

    public fun getFragment(): Fragment = fragment
}
