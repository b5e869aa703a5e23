/*
 * Handles WebView page events for a TagHost. When a page finishes, it sets host.finish and stops
 * the host's loading indicator. When the WebView is about to navigate, it passes the URL to
 * GzipHelper.handleUrl along with the host and a UrlLookup callback. Companion counters stateA and
 * stateB move modulo 128 in each callback.
 */
package o

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class TagWebViewClient internal constructor(private val host: TagHost) : WebViewClientCompat() {

    override fun onPageFinished(view: WebView, url: String) {
        val start = stateB
        val common = start and 123
        val union = start or 123
        // This equals (stateB + 123) % 128.
        stateA = (((common or union) shl 1) - (union xor common)) % 128
        val owner = host
        owner.finish = true
        val indicator = owner.views.loadingIndicator
        val current = stateB
        val shared = current and 3
        val merged = (current xor 3) or shared
        val next = ((shared or merged) shl 1) - (merged xor shared)
        stateA = next % 128
        // next is stateB + 3 before the modulo; both branches stop the indicator.
        if (next % 2 != 0) {
            indicator.stop()
            (null as TagWebViewClient?)!!.hashCode()
        } else {
            indicator.stop()
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val start = stateB
        stateA = ((((start xor 85) or (start and 85)) shl 1) -
                ((start.inv() and 85) or (start and 85.inv()))) % 128
    }

    override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
        val owner = host
        val current = stateB
        // This equals (stateB + 121) % 128. From stateB 1 it gives 122, so next below is 135,
        // which is odd, and stateB becomes 7.
        stateA = (((current or 0x79) shl 1) - (current xor 0x79)) % 128
        GzipHelper.handleUrl(
            view,
            urlString,
            owner,
            UrlLookup(owner)
        )
        val next = stateA + 13
        stateB = next % 128
        if (next % 2 != 0) {
            // Returning true tells the WebView that the app has handled the URL, so the WebView
            // does not load it itself.
            return true
        }
        45 / 0
        return true
    }

    companion object {
        // Counters that drive the branch checks above
        private var stateA = 0
        private var stateB = 1
    }
}
