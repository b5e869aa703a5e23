/*
 * Reacts to a custom tabs connection by hinting that the provider's launch URL will open soon, and
 * passes one extra URL as a further likely target.
 */
package o

import android.net.Uri

class OAuthProviderConnectionCallback internal constructor(oAuthProvider: OAuthProvider) : CustomTabsHelper.ConnectionCallback {
    private var customTabsClient: OAuthProvider = oAuthProvider

    // Once connected, tells the custom tabs session which URL is likely to be opened next.
    override fun onInstalledServiceChanged() {
        val parse = Uri.parse(OAuthProvider.getLaunchUrl(this.customTabsClient))
        // mayLaunchUrl takes its extra targets as a list of bundles, each keyed by the standard
        // other-URLs key.
        val listOf = listOf(AndroidxHelpers.Extensions.bundleOf(KeyValuePair("android.support.customtabs.otherurls.URL", "https://shortlink.example/app-only")))
        val helper = OAuthProvider.getCustomTabsHelper(this.customTabsClient)
        // Skips the hint when no client is bound yet or no session can be made, so nothing is sent
        // before the service connects.
        if (helper.client != null) {
            val session = helper.getSession()
            if (session != null) {
                session.mayLaunchUrl(parse, null, listOf)
            }
        }
    }
}
