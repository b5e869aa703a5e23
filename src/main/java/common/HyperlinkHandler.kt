package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import java.net.URISyntaxException
import o.CustomTabResources

/**
 * Opens the links that screens, dialogs and web views meet: web pages in a Custom Tab (or through
 * the screen's BrowserCallbacks where no browser supports Custom Tabs), other schemes (tel:,
 * mailto:, sms:, intent: ...) in the app that handles them, and links inside an in-app web view
 * in that web view, refusing downloads.
 */
object HyperlinkHandler {

    private val WEB_SCHEMES = setOf("http", "https")

    /** Whether some installed app opens web pages. */
    fun isBrowserAvailable(context: Context): Boolean =
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE),
            PackageManager.MATCH_ALL,
        ).isNotEmpty()

    /** Whether url is a web page (http or https) rather than a link for another app. */
    fun isWebLink(url: String): Boolean = Uri.parse(url).scheme?.lowercase() in WEB_SCHEMES

    /**
     * A link that is no web page goes to the app that handles its scheme (true when one did).
     * A web page goes to handler where there is one, else loads in webView where given, else opens
     * in the browser.
     */
    fun handleHyperlink(webView: WebView?, url: String, activity: Activity, handler: (() -> Unit)? = null): Boolean {
        if (!isWebLink(url)) {
            return startExternal(activity, url)
        }
        when {
            handler != null -> handler()
            webView != null -> webView.loadUrl(url)
            else -> return startExternal(activity, url)
        }
        return true
    }

    /**
     * A link met inside an in-app web view: a file download is refused (onDownloadNotAllowed gets
     * the url), a web page loads in the web view (with headerList where given), any other link goes
     * to its app.
     */
    fun handle(
        webView: WebView?,
        targetUrl: String?,
        activity: Activity,
        headerList: Map<String, String>? = null,
        onDownloadNotAllowed: ((String) -> Unit)? = null,
    ): Boolean {
        val url = targetUrl ?: return false
        if (isWebLink(url) && isDownload(url)) {
            onDownloadNotAllowed?.invoke(url)
            return true
        }
        if (isWebLink(url) && webView != null) {
            if (headerList == null) webView.loadUrl(url) else webView.loadUrl(url, headerList)
            return true
        }
        return handleHyperlink(webView, url, activity)
    }

    fun handle(
        webView: WebView?,
        targetUrl: Uri?,
        activity: Activity,
        headerList: Map<String, String>? = null,
        onDownloadNotAllowed: ((String) -> Unit)? = null,
    ): Boolean = handle(webView, targetUrl?.toString(), activity, headerList, onDownloadNotAllowed)

    /** A url whose path names a file (not a page) is a download. */
    fun isDownload(url: String): Boolean {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase()
        return extension.isNotEmpty() && extension !in PAGE_EXTENSIONS
    }

    private val PAGE_EXTENSIONS = setOf("html", "htm", "xhtml", "php", "asp", "aspx", "jsp", "do", "action")

    /**
     * Opens url in a Custom Tab whose toolbar takes the colour colorRes (0: the browser's own);
     * without a browser that supports Custom Tabs the page goes to callbacks (when given).
     */
    fun openCustomTab(
        activity: Activity,
        colorRes: Int = 0,
        url: String,
        callbacks: CustomTabActivityHelper.BrowserCallbacks?,
    ) {
        val uri = Uri.parse(url)
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            callbacks?.openUri(uri)
            return
        }
        val customTabsIntent = buildCustomTabIntent(url, activity, colorRes)
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * Opens the form at url in a Custom Tab with the app's toolbar colour; the tab shows the page's
     * own title, as a Custom Tab takes no title text, so the form's title titleRes is not shown.
     */
    fun openInCustomTab(activity: Activity, titleRes: Int, url: String, callbacks: CustomTabActivityHelper.BrowserCallbacks?) =
        openCustomTab(activity, CustomTabResources.toolbarColor, url, callbacks)

    /** The Custom Tab intent for url with the toolbar colour colorRes (0: the browser's own). */
    fun buildCustomTabIntent(url: String, context: Context, colorRes: Int): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder().setShowTitle(true)
        if (colorRes != 0) {
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, colorRes)).build(),
            )
        }
        return builder.build().also { it.intent.data = Uri.parse(url) }
    }

    /** A view intent for url carrying extras; null where no installed app opens it. */
    fun createIntent(url: String, context: Context, extras: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        extras?.let { intent.putExtras(it) }
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }

    private fun startExternal(activity: Activity, url: String): Boolean {
        val intent = if (url.startsWith("intent:")) {
            (try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { return false }).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
