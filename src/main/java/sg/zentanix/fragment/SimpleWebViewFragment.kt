/*
 * Shows one web page inside the app and keeps link handling inside it. onCreateView copies the
 * navigation arguments into @State fields, builds the toolbar title and shows the loading
 * indicator. onResume then calls loadWebView, which configures the WebView, loads the page only
 * when needed, and installs a client that hides the indicator and passes every clicked link to
 * HyperlinkHandler. onSaveInstanceState stores the WebView's own state under "WEBVIEW_STATE",
 * which onCreateView reads back, and the back button walks the page history before it leaves the
 * screen.
 */
package sg.zentanix.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebViewClientCompat
import com.evernote.android.state.State
import app.NdiApplication as AppContext
import o.AppResources.ColorIds
import common.HyperlinkHandler
import o.AppResources.NavIds
import o.AppResources.StringIds
import common.ThemeProvider
import o.ViewInsetsHelper
import o.WebViewBinding
import o.setupToolbar

class SimpleWebViewFragment : Hilt_SimpleWebViewFragment() {

    val args: SimpleWebViewFragmentArgs by navArgs()

    /**
     * Title for the toolbar; onCreateView may replace it with the URL's authority or the default
     * string.
     */
    @State var titleText: CharSequence? = null

    @State var useUrlAsTitle: Boolean = false

    private lateinit var binding: WebViewBinding

    @State var filePath: String? = null

    @State var fileUrl: String? = null

    @State var enableJs: Boolean = false

    /**
     * onPageFinished sets this and loadWebView checks it, so a later resume does not reload a page
     * that already finished loading.
     */
    @State var pageLoaded: Boolean = false

    @State var showLockIcon: Boolean = false

    override val fragmentId: Int
        get() = NavIds.simpleWebViewFragment

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses use the web history first: after following two links, two presses return to
        // the first page and the third pops this fragment. The lambda reads binding only when back
        // is pressed, after it has been assigned below.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            enabled = true
        ) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                findNavController().popBackStack()
            }
        }

        binding = WebViewBinding.inflate(layoutInflater, container, false)
        // The page saved in onSaveInstanceState: a restored pageLoaded keeps loadWebView from loading it again.
        savedInstanceState?.getBundle("WEBVIEW_STATE")?.let { binding.webView.restoreState(it) }

        if (ThemeProvider.isTablet(requireActivity())) {
            ViewInsetsHelper.applyInsets(
                view = binding.root, applyLeft = true, applyRight = true
            )
        }

        ViewInsetsHelper.applyInsets(
            view = binding.flWebViewContainer, applyBottom = true
        )

        ViewInsetsHelper.applyInsets(
            view = binding.appBar.root, applyHorMargin = true
        )

        useUrlAsTitle = args.useUrlAsTitle
        filePath = args.filePath
        enableJs = args.enableJs
        titleText = args.titleText
        showLockIcon = args.showLockIcon

        // If flag is set, we will use the URL as title
        if (useUrlAsTitle && titleText.isNullOrBlank()) {
            val uri = Uri.parse(filePath)
            if (uri.authority.isNullOrBlank().not()) {
                titleText = uri.authority

                // The lock-icon title needs both an https scheme, compared ignoring case, and the
                // showLockIcon argument. Otherwise the plain authority text stays.
                if (uri.scheme.equals("https", true) && showLockIcon) {
                    titleText = ThemeProvider.linkifyAuthority(
                        authority = uri.authority!!,
                        lockIconColor = ColorIds.lockIconColor,
                        context = requireContext(),
                        null
                    )
                }
            }
        } else {
            // This branch also runs when useUrlAsTitle is true but a non-blank title was passed;
            // that title is kept as is.
            if (titleText.isNullOrBlank()) {
                titleText = getString(StringIds.defaultWebViewTitle)
            }
        }

        with(binding) {
            appBar.toolbar.apply {
                setupToolbar(
                    title = titleText?.toString() ?: getString(StringIds.defaultWebViewTitle),
                    iconTintColor = ColorIds.toolbarIconColor,
                    onBackClick = { findNavController().popBackStack() },
                    debouncer = debouncer
                )
            }

            loadingIndicator.show()

            // Logging only without saved state means a recreated screen, for example after
            // rotation, does not count the feedback visit twice.
            if (savedInstanceState == null) {
                if (filePath == FEEDBACK_FORM_URL) {
                    analytics.logEvent(
                        event = "user_feedback",
                        paramKey = "action",
                        paramValue = "feedback_link"
                    )
                }
            }

            if (args.useOwnToolbar) {
                appBar.root.isVisible = true
            }
        }

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String?) {
        // A null or blank URL skips settings and loading, but the client below is still installed.
        if (!url.isNullOrBlank()) {
            val context = requireContext()
            binding.webView.settings.apply {
                ThemeProvider.configureWebSettings(
                    context = context, webSettings = this,
                )
                builtInZoomControls = true
                displayZoomControls = false
                domStorageEnabled = true
                // JavaScript runs only when the navigation arguments ask for it.
                javaScriptEnabled = enableJs
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
            }
            binding.webView.setInitialScale(1)

            // A new view has no page yet, even when an earlier view already finished loading.
            if (pageLoaded.not() || binding.webView.url == null) {
                binding.webView.loadUrl(url)
            }
        }

        // A new client replaces the previous one on every resume.
        binding.webView.webViewClient = object : WebViewClientCompat() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                pageLoaded = true
                binding.loadingIndicator.hide()
            }

            // Both overloads pass the link to HyperlinkHandler and return true, so the WebView
            // never follows a link by itself. With no attached activity, the click does nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                myActivityIfAttached?.let { activity ->
                    HyperlinkHandler.handle(
                        webView = view, targetUrl = url, activity = activity,
                        onDownloadNotAllowed = { _ ->
                            AppContext.showToast(
                                message = "File download is not allowed",
                                application = requireActivity().application,
                            )
                        }
                    )
                }

                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                myActivityIfAttached?.let { activity ->
                    HyperlinkHandler.handle(
                        webView = view, targetUrl = request.url, activity = activity,
                        onDownloadNotAllowed = { _ ->
                            AppContext.showToast(
                                message = "File download is not allowed",
                                application = requireActivity().application
                            )
                        }
                    )
                }

                return true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val bundle = Bundle()
        // The back/forward list goes into a separate bundle nested in outState, so its keys cannot
        // clash with the fragment's own state.
        binding.webView.saveState(bundle)
        outState.putBundle("WEBVIEW_STATE", bundle)
    }

    override fun onPause() {
        // Passing true also deletes cached files on disk.
        binding.webView.clearCache(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, and relies on pageLoaded and the
        // WebView's current URL to avoid loading the page again.
        loadWebView(filePath)
    }

    companion object {
        /**
         * onCreateView compares filePath with this exact string to decide whether to log the
         * feedback event.
         */
        const val FEEDBACK_FORM_URL = "https://feedback.example/app-feedback-form"
    }

}
