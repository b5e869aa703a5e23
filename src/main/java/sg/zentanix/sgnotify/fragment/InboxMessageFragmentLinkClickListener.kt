/*
 * Forwards every link click to the fragment's openHttpsLink and returns its Boolean result
 * unchanged, ignoring the view and text.
 */
package sg.zentanix.sgnotify.fragment

import android.view.View
import o.btn

class InboxMessageFragmentLinkClickListener(
    private val fragment: InboxMessageFragment
) : btn {
    override fun onClick(
        view: View,
        text: String,
        url: String?
    ): Boolean = fragment.openHttpsLink(url)
}
