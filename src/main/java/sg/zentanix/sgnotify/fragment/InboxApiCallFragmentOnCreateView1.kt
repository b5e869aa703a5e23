/*
 * One-argument callback that ignores its argument and forwards to
 * InboxApiCallFragment.handleCallback with the held fragment.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.jvm.internal.Lambda

internal class InboxApiCallFragmentOnCreateView1(private val fragment: InboxApiCallFragment):
    Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(p1: Any?): Unit {
            InboxApiCallFragment.handleCallback(fragment)
        }
}
