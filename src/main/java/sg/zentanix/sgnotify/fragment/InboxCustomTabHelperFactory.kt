package sg.zentanix.sgnotify.fragment

import common.CustomTabActivityHelper

internal object InboxCustomTabHelperFactory : () -> CustomTabActivityHelper {
    /**
     * Every call creates a new helper, so callers must keep the instance themselves.
     */
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
