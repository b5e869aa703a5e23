/*
 * Reads the fragment's view binding on every progress event, so the binding must exist whenever a
 * page is loading in this client's WebView.
 */
package sg.zentanix.fragment

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

/**
 * Shows the page load progress in the fragment's progress bar and forwards
 * JavaScript console messages to the log.
 */
class ObRegistrationWebChromeClient(private val fragment: ObRegistrationFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Below 100 the bar is shown only when it is hidden, so repeated progress events do not
        // call show again.
        if (newProgress < 100) {
           if (fragment.binding.progressBar.isShown == false){
               fragment.binding.progressBar.show()
           }
        }
        fragment.binding.progressBar.progress = newProgress
        // The progress value is set before the bar hides, so the bar reaches full before it
        // disappears.
        if (newProgress >= 100) {
            fragment.binding.progressBar.hide()
        }
    }

    /**
     * Returning true marks the message as handled, so the WebView does not log it again itself.
     */
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        Timber.d("Debug -- %s (info) -- %s", "webChromeClient", (cm.message() + " -- From line "
                + cm.lineNumber() + " of "
                + cm.sourceId()))
        return true
    }
}
