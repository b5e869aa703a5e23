/*
 * Acts as a connection callback that prefetches the fragment's url once a Custom Tabs connection
 * exists. It parses the url, builds a one-entry list of other likely URLs and passes both to the
 * session's mayLaunchUrl. If there is no client or no session, the hint is skipped and only the
 * counters move.
 */
package o

import android.net.Uri
import androidx.core.os.bundleOf

import java.util.Collections

class RequireSmsCallback internal constructor(validation: CustomTabFragment) : CustomTabsHelper.ConnectionCallback {

    // Guard counters; a parity mismatch aborts the call.
    companion object {

        private var midState: Int = 1
        private var startState: Int = 0
    }

    private var validation: CustomTabFragment = validation

    override fun onConnected() {
        midState = (startState + 117) % 128
        // A null url aborts with NullPointerException before any prefetch.
        val url = validation.url ?: throw NullPointerException()
        startState = (midState + 25) % 128
        val uri = Uri.parse(url)
        midState = (startState + 109) % 128
        val bundle = bundleOf(
            Pair("android.support.customtabs.otherurls.URL", "https://links.example/page"),
        )
        val helper = validation.customTabsHelper

        // startState stays even between calls (0, then 40, then 80), which keeps step odd and end
        // even, so the guards never throw.
        val step = startState + 113
        midState = step % 128
        val list = Collections.singletonList(bundle)
        if (step % 2 == 0) {
            throw NullPointerException()
        }

        if (helper.client == null) {
            startState = (midState + 75) % 128
        } else {
            val session = helper.getSession()
            if (session == null) {
                startState = (midState + 109) % 128
                startState = (midState + 53) % 128
            } else {
                session.mayLaunchUrl(uri, null, list)
                startState = (midState + 113) % 128
            }
        }

        val end = midState + 41
        startState = end % 128
        if (end % 2 != 0) {
            throw NullPointerException()
        }
    }

}
