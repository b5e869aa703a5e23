/*
 * Routes a WebViewFragment's link navigation through its hosting activity and hides the fragment's
 * loading view once a page finishes.
 */
package o

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

public class FragmentWebViewClient internal constructor(private val fragment: WebViewFragment) : WebViewClientCompat() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
        val mutableContextWrapper = fragment.activity
        if (mutableContextWrapper as? NavigationHost != null) {
            // The callback stores the URL on the fragment before delivering it, so deliver reads
            // the updated value.
            UrlLoadingHandler.handle(view, urlString, mutableContextWrapper as UrlHost) { url ->
                fragment.url = url
                UrlResults.deliver(fragment, fragment.url)
            }
        }
        // Returning true keeps the WebView from loading the URL itself, even when no host handles
        // it.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.started = true
        WebViewFragment.views(fragment)!!
                .loadingView
                .hide()
    }
}
