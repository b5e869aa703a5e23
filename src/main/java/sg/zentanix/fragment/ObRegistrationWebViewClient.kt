/*
 * Drives the registration WebView. Touch is blocked from page start until the page finishes, then
 * the loading overlay is removed and a script runs. On the registration URL the script result is
 * parsed into a pre-registration object, which goes to the fragment's view model only if it
 * carries a jwt. Other pages get a DOM-change script. Navigation is intercepted to add headers for
 * listed hosts, open certain end points outside the WebView, let login URLs load normally and
 * route the rest through HyperlinkHandler. A page state of -999 stops both scripts and navigation.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import app.NdiApplication as AppContext
import o.AppHashSupport
import o.HashSupport
import common.HyperlinkHandler
import timber.log.Timber
import o.NdiConstants
import o.UrlMatcher

class ObRegistrationWebViewClient(private val fragment: ObRegistrationFragment) : WebViewClientCompat() {
    
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Touch stays disabled while the page loads and is turned back on in onPageFinished.
        view?.setOnTouchListener(fragment.disableTouch)
        Timber.d("Debug -- %s (info) -- %s", "onPageStarted", "PAGE STARTED $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.binding.progressBar.hide()
        view?.setOnTouchListener(fragment.enableTouch)
        Timber.d("Debug -- %s (info) -- %s", "onPageFinished", "PAGE FINISHED $url")
        fragment.binding.loadingOverlay.hide()
        fragment.binding.webContainer.visibility = View.VISIBLE

        // No scripts are run while the view model state is -999
        val onboardingResult = fragment.viewModel.pageState.value
        if (onboardingResult == -999) return

        if (UrlMatcher.isRegistrationUrl(url)) {
            view?.evaluateJavascript(ObRegistrationFragment.script) { result ->
                Timber.d("Debug -- %s (info) -- %s", "onPageFinished", "JS evaluate result length = ${result?.length}")

                val preReg = HashSupport.parse(AppHashSupport.config(), result)

                Timber.d("Debug -- %s (info) -- %s", "onPageFinished", "pre-registration parsed = ${preReg != null}")

                // A null parse result or a missing jwt is dropped without notifying the view
                // model.
                if (preReg?.jwt != null) {
                    fragment.viewModel.onPreRegistrationReceived(preReg)
                }
            }
        } else {
            // The result of the DOM-change script is ignored.
            view?.evaluateJavascript(ObRegistrationFragment.onDomTreeChangeScript){ res -> }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
        val url = webResourceRequest.url.toString()
        Timber.d("Debug -- %s (info) -- %s", "shouldOverrideUrlLoading", "shouldOverrideUrlLoading: $url")
        Timber.d("Debug -- %s (info) -- %s", "shouldOverrideUrlLoading", "shouldOverrideUrlLoading headers: ${webResourceRequest.requestHeaders}")

        // Returning true cancels every navigation while the state is -999.
        if (fragment.viewModel.pageState.value == -999) return true

        val requestHost = webResourceRequest.url.host
        // The URL must contain the entry and also have a host matching it. Reloading with loadUrl
        // and returning true replaces the original request with one that carries the extra
        // headers.
        for (host in NdiConstants.NDI_SP_BROWSER_URLS_FOR_HEADERS) {
            if (url.contains(host) && isSameHost(requestHost, host)) {
                Timber.d("Debug -- %s (info) -- %s", "shouldOverrideUrlLoading", "adding headers")
                view.loadUrl(url, fragment.additionalHttpHeaders)
                return true
            }
        }

        when {
            // Returning false lets the WebView load login URLs itself, without the extra headers.
            url.contains("TAM_OP=login") -> {
                return false
            }
            url.contains(ObRegistrationFragment.PROTECT_PRIVACY_END_POINT) ||
                url.contains(ObRegistrationFragment.CLOUD_TERMS_END_POINT) ||
                    url.contains(ObRegistrationFragment.PIN_MAILER_FAQ_END_POINT) -> {
                // true is returned even on failure, so the WebView never opens these end points
                // itself. A null intent is ignored without any message.
                try {
                    val intent = HyperlinkHandler.createIntent(url, fragment.requireActivity(), NdiConstants.browserIntentExtras)
                    intent?.let {
                        fragment.startActivity(intent)
                    }
                    return true
                } catch (e: Throwable) {
                    Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "shouldOverrideUrlLoading", e.toString())
                    AppContext.showToast(fragment.getString(R.string.error_message), fragment.requireActivity().application, 0)
                    return true
                }
            }
            else -> {
                // When no activity is attached, the URL is dropped but still consumed.
                val myActivity = fragment.myActivityIfAttached
                myActivity?.let { hostActivity ->
                    HyperlinkHandler.handle(view, url, hostActivity, headerList = null)
                }
                return true
            }
        }
    }

    /**
     * Example: the entry "example.com/path" has no scheme, so Uri gives no host and the fallback
     * yields "example.com". The request host "api.example.com" matches by suffix, but
     * "badexample.com" does not because of the leading dot.
     */
    private fun isSameHost(requestHost: String?, entry: String): Boolean {
        if (requestHost.isNullOrEmpty()) return false
        val entryHost = Uri.parse(entry).host
            ?: entry.substringBefore('/').substringBefore(':')
        if (entryHost.isEmpty()) return false
        return requestHost.equals(entryHost, ignoreCase = true) ||
            requestHost.endsWith(".$entryHost", ignoreCase = true)
    }

    /**
     * Any non-null error is reported to the fragment and the load is cancelled; the handler
     * proceeds only when error is null.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error != null) {
            fragment.handleSslErrorCode(error)
            handler?.cancel()
        } else {
            handler?.proceed()
        }
    }
}
