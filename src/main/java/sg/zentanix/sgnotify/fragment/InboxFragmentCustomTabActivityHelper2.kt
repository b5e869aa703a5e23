package sg.zentanix.sgnotify.fragment

import o.CustomTabActivityHelper

internal object InboxFragmentCustomTabActivityHelper2 : () -> CustomTabActivityHelper {
    /**
     * Every call creates a new helper, so callers must keep the instance themselves.
     */
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
