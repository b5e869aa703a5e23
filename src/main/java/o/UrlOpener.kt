/*
 * When the connection is reported, this takes the link URL from the session token. If the token's
 * writer has both a client and a session, it passes that URL to the session as a likely next
 * launch, together with a bundle that names a second URL. Without a client or a session, no URL is
 * passed and only the counters change.
 */
package o

import android.net.Uri
import java.util.Collections

class UrlOpener internal constructor(private val token: SessionToken) : VarintWriter.Notify {
    companion object {
        // Counters carried over between calls
        private var counter = 1
        private var lastCounter = 0
    }

    override fun onConnected() {
        val i3 = lastCounter + 113
        counter = i3 % 128
        // A missing link URL ends the callback with an exception before any parsing or session
        // lookup.
        val url = SessionToken.getLinkUrl(token)
        if (url == null) {
            throw NullPointerException()
        }
        val i6 = counter + 57
        lastCounter = i6 % 128
        val uri = Uri.parse(url)
        val pairs = arrayOf(KeyValue("android.support.customtabs.otherurls.URL", "https://shortlinks.example/landing"))
        val i8 = lastCounter + 63
        counter = i8 % 128
        val bundle = AndroidHelpers.bundleOf(pairs)
        val writer = SessionToken.getVarintWriter(token)
        // mayLaunchUrl takes a list of bundles, so the single extras bundle is wrapped in a
        // one-element list.
        val bundles = Collections.singletonList(bundle)
        val i12 = lastCounter + 89
        counter = i12 % 128
        if (writer.client == null) {
            counter = (lastCounter + 33) % 128
            lastCounter = (counter + 73) % 128
        } else {
            val session = writer.getSession()
            if (session == null) {
                lastCounter = (counter + 49) % 128
                lastCounter = (counter + 53) % 128
            } else {
                // Hint the URL together with the extra bundle before it is opened
                session.mayLaunchUrl(uri, null, bundles)
                counter = (lastCounter + 41) % 128
            }
        }
        val i18 = lastCounter + 37
        counter = i18 % 128
        if (i18 % 2 == 0) {
            throw NullPointerException()
        }
    }
}
