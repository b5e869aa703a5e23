/*
 * Drives a fragment's progress indicator from WebView page-load progress and reports JavaScript
 * console messages as handled.
 */
package o

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebViewProgressClient internal constructor(private val fragment: BrowserFragment) : WebChromeClient() {
    override fun onProgressChanged(webView: WebView, progress: Int) {
        // Only a hidden indicator is reset, and only for progress below 100, so a visible one
        // keeps its state across updates.
        if (progress < 100 && !BrowserFragment.getBinding(fragment).progressIndicator.isShown) {
            BrowserFragment.getBinding(fragment).progressIndicator.reset()
        }
        BrowserFragment.getBinding(fragment).progressIndicator.setProgress(progress)
        // At 100 the value is still set first, then the indicator is hidden until a later update
        // below 100.
        if (progress >= 100) {
            BrowserFragment.getBinding(fragment).progressIndicator.hide()
        }
    }

    // The message text is built but not used; the message is always reported as handled.
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val sb = StringBuilder()
        sb.append(consoleMessage.message())
        sb.append(" -- From line ")
        sb.append(consoleMessage.lineNumber())
        sb.append(" of ")
        sb.append(consoleMessage.sourceId())
        sb.toString()
        return true
    }
}
