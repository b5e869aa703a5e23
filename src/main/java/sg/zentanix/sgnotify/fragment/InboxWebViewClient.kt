/*
 * Controls navigation in the inbox message WebView. The root page loads normally. Other HTTPS
 * links are routed by their type query parameter, tel and mailto links open an external app, and
 * all other URLs are blocked with an alert. For API types, the cleaned URL is stored and the link
 * text is shown, with nothing dispatched. Navigation, hyperlink and no-confirm API types are
 * tracked and handled at once. Returning true stops the WebView from loading the URL itself. When
 * a page finishes, the loading indicator is posted to Bv.b on its view's queue.
 */
package sg.zentanix.sgnotify.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import o.AppContext2
import o.Bv
import common.HyperlinkHandler
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.utility.InboxUtil

class InboxWebViewClient(
	private val fragment: InboxMessageFragment) : WebViewClientCompat() {

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
	}

	override fun onPageFinished(view: WebView?, url: String?) {
		// The non-null assertion throws if the binding is already null when the page finishes.
		with(fragment.binding!!) {
			clpbLoadingWebPage.post { Bv.b(clpbLoadingWebPage) }
		}
	}

	override fun shouldOverrideUrlLoading(
		view: WebView?,
		request: WebResourceRequest,
	): Boolean {
		val url = request.url
		val urlStr = url.toString()
		val isTelScheme = url.scheme == "tel"
		val isMailtoScheme = url.scheme == "mailto"

		// This is the root url, do nothing
		return if (urlStr == "https://www.message-page.example/") {
			false
		} else if (URLUtil.isHttpsUrl(urlStr)) {
			val typeQueryParam = HyperlinkHandler.getQueryParam(url, "type")
			with(fragment) {
				when (typeQueryParam) {

					"API", "API_DPOP" -> {
						val text = url.getQueryParameter("text")
						// Only type and text are stripped, so other query parameters stay in the
						// stored URL.
						val urlWithOutText = HyperlinkHandler.removeQueryParams(url, "type", "text")
						fragment.url = urlWithOutText
						showTextMessage(text)
						true
					}

					"NAVIGATION", "HYPERLINK",
					"API_DPOP_NO_CONFIRM", "API_NO_CONFIRM" -> {
						val urlWithOutType = HyperlinkHandler.removeQueryParams(url, "type")
						val currentTrigger =
							InboxUtil.trackActionEvent(
								inboxMessage?.category,
								requireContext(),
								analytics,
								typeQueryParam,
								101,
								name,
								inboxMessage?.senderName
							)
						val validLink =
							InboxUtil.handleAction(
								action = typeQueryParam,
								url = urlWithOutType,
								fragment = fragment,
								actionTrigger = currentTrigger,
								type = trigger
							)
						if (!validLink) {
							showUnrecognizedCtaDialog()
						}
						fragment.url = urlWithOutType
						true
					}
					else -> {
						AppContext2.showMessage(
							getString(R.string.inbox_invalid_link_generic_message),
							requireActivity().application,
							isAlert = true,
						)
						true
					}
				}
			}

		} else if (isTelScheme || isMailtoScheme) {
			// If no installed app can take the tel or mailto link, the ActivityNotFoundException
			// is caught and shown as an alert instead of crashing.
			try {
				val openCallOrEmailApp = Intent(Intent.ACTION_VIEW, url)
				fragment.requireActivity().startActivity(openCallOrEmailApp)
			} catch (e: ActivityNotFoundException) {
				val message = fragment.getString(R.string.no_app_for_email_or_call_error)
				AppContext2.showMessage(
					message,
					fragment.requireActivity().application,
					isAlert = true,
				)
			}
			true

		} else {
			AppContext2.showMessage(
				fragment.getString(R.string.inbox_invalid_link_generic_message),
				fragment.requireActivity().application,
				isAlert = true
			)
			true
		}
	}
}
