/*
 * Callback that discards whatever it is given and runs InboxApiCallFragment.handleCallback on its
 * stored fragment.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.jvm.internal.Lambda

internal class InboxApiCallFragmentOnCreateView2(private val fragment: InboxApiCallFragment):
    Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(p1: Any?): Unit {
            InboxApiCallFragment.handleCallback(fragment)
        }
}
