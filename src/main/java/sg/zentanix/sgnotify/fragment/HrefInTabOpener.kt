/*
 * Opens a link from an inbox message fragment in a tab, packaged as a no-argument function.
 */
package sg.zentanix.sgnotify.fragment

import android.net.Uri
import common.HyperlinkHandler
import o.UriOpener

internal class HrefInTabOpener(private val fragment: InboxMessageFragment, private val href: String) : () -> Unit {

    override fun invoke() {
        openHrefInTab()
    }

    fun openHrefInTab() {
        // requireActivity throws when the fragment is not attached to an activity.
        val hostActivity = fragment.requireActivity()
        val tabsConfig = HyperlinkHandler.buildTabsConfig(hostActivity, 2131231314)
        UriOpener.open(hostActivity, tabsConfig, Uri.parse(href), fragment)
    }
}
