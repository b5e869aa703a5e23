/*
 * Once the custom tabs service connects, passes a fixed link to the fragment's tabs session,
 * unless there is no client or session.
 */
package o

import android.net.Uri

class OpenLinkListener(
        private val fragment: HostFragment
) : CustomTabsHelper.ConnectionCallback {
    override fun onConnected() {
        val uri = Uri.parse("https://short.example/app")
        val tabsHelper = HostFragment.getCustomTabsHelper(fragment)
        if (tabsHelper.client == null) return

        tabsHelper
            .getSession()
            ?.notify(uri, null, null)
    }
}
