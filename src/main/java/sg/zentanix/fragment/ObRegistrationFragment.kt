/*
 * Hosts a registration web page in a WebView and turns what happens on that page into app
 * navigation. Once the network flow reports a connection, the WebView is set up and loaded with
 * device-capability headers. After every page finish, a MutationObserver script is injected that
 * calls JsListener when certain elements appear. JsListener runs a second script that reads hidden
 * inputs and hands the parsed result to PreOnboardingViewModel, whose jwtVerifyStatus observer
 * routes to face verification, terms, the pin mailer screen or an error dialog. Dialog results
 * return through a nav result listener keyed by dialog tag, and most exits clear the web session
 * before navigating up.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebViewClientCompat
import common.CustomTabActivityHelper
import common.InsetsPolicy
import common.fitSystemWindowsAllEnabled
import common.registerNavResultListener
import common.DebouncedOnClickListener
import common.DeveloperOptions
import common.DeviceCapabilities
import common.DialogFactory
import common.FragmentObRegistrationBinding
import common.MoshiProvider as JsonProvider
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.sp.R as UiR
import common.UrlUtils
import common.currentLocale
import common.NavigationDispatcher.dispatch
import common.navigateSafe
import common.parsePreRegistrationObject
import o.setupToolbar
import common.trackEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.RegistrationObject
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel
import sg.zentanix.viewModel.PreOnboardingViewModel
import timber.log.Timber

/**
 * The binding is created in onCreateView, and every WebView callback, listener and observer here
 * reads it, so none of them may run before the view exists. A custom tabs service is bound in
 * onViewCreated and unbound in onDestroyView.
 */
@AndroidEntryPoint
class ObRegistrationFragment : Hilt_ObRegistrationFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * Used both as the destination to pop back to when an expiry dialog is on top and as the owner
     * id for the nav result listener.
     */
    override val fragmentId: Int
        get() = R.id.obRegistrationFragment

    /**
     * Scoped to the main nav graph, so its localSessionId and elements key outlive this fragment's
     * view and are shared with the face verification screen.
     */
    internal val bioViewModel: FacialBioOnboardingFragmentViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    internal val args: ObRegistrationFragmentArgs by navArgs()

    /**
     * Shared across the nav graph; owns the session expiry job and the JWT verification status
     * that drives navigation from this screen.
     */
    internal val viewModel: PreOnboardingViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * A true value means connected; it is collected in setupRegistrationWebView to gate both touch
     * input and the first page load.
     */
    @Inject
    lateinit var networkStateFlow: StateFlow<Boolean>

    /**
     * Assigned in onCreateView; onSaveInstanceState checks isInitialized because it can be called
     * when no view was ever inflated.
     */
    internal lateinit var binding: FragmentObRegistrationBinding

    companion object {
        const val CLOUD_TERMS_END_POINT = "home/ui/terms-of-use"
        const val PROTECT_PRIVACY_END_POINT = "home/ui/privacy-statement"
        const val PIN_MAILER_FAQ_END_POINT = "go.example/app-faq"
        /**
         * Scans every input element for the names jwt, isamAccessToken and stepUpSfv and returns
         * an object holding their values, with an empty string for any that are absent. A NodeList
         * is walked by index; otherwise the fields are read by name. The returned object reaches
         * the evaluateJavascript callback as a JSON string, which is what the FROB branch parses.
         */
        const val script =
            "(function() {   var result = {};   var collection = document.getElementsByTagName('input');   if(collection instanceof NodeList) {       for (i = 0; i < collection.length; i++) {           if(collection[i].name == 'jwt')               var jwt = collection[i];           if(collection[i].name == 'isamAccessToken')                var isamAccessToken = collection[i];            if(collection[i].name == 'stepUpSfv')                var stepUpSfv = collection[i];        }   }   else {       var jwt = collection.jwt;        var isamAccessToken = collection.isamAccessToken;        var stepUpSfv = collection.stepUpSfv;    }   result.jwt = (jwt != null && jwt != undefined) ? jwt.value : '';    result.isamAccessToken = (isamAccessToken != null && isamAccessToken != undefined) ? isamAccessToken.value : '';    result.stepUpSfv = (stepUpSfv != null && stepUpSfv != undefined) ? stepUpSfv.value : '';    if(window.JsInterface) {        JsInterface.returnResults(result);   }   return result; })()"
        /**
         * Attaches a MutationObserver under the root element; for each mutation it checks the
         * first added node's HTML for marker ids, or the mutated target's id, and reports a label
         * through jsListener. It also scans the target's children for the login prompter marker. A
         * new page has a fresh DOM, so this must be injected after every page finish.
         */
        const val onDomTreeChangeScript =  // NOTE: JS triggering a JS bridge call so that change can be observed.
            "(function() {\n" +
            "   const r = document.getElementById('root');\n" +
            "   if (r instanceof Node) {\n" +
            "       new MutationObserver(mutationsList => {\n" +
            "           mutationsList.forEach(m => {\n" +
            "               const d = m.addedNodes[0];\n" +
            "               if (d !== undefined && d.outerHTML !== undefined && d.outerHTML.includes('SpSpmFaceVerificationHiddenPage-title')) {\n" +
            "                   jsListener.onPageChanged('FROB');\n" +
            "               } else if (d !== undefined && d.outerHTML !== undefined && d.outerHTML.includes('SpSpmSoftTokenPinSentConfirmation-pageId')) {\n" +
            "                   jsListener.onPageChanged('PinMailer Confirmation');\n" +
            "               } else if (m.target.id !== undefined && m.target.id === 'SpTwoFaSms-submit-button') {\n" +
            "                   jsListener.onPageChanged('SMS OTP');\n" +
            "               } else if (m.target.id !== undefined && m.target.id === 'SpTwoFaFaceVerification-scanFace-continue-button') {\n" +
            "                   jsListener.onPageChanged('FV Continue');\n" +
            "               } else if (m.target.id !== undefined && m.target.id === 'SpTwoFaFaceVerification-guidelines-scan-button') {\n" +
            "                   jsListener.onPageChanged('FV Begin Scan');\n" +
            "               }\n" +
            "               m.target.childNodes.forEach(child => {\n" +
            "                 if (child.outerHTML !== undefined && child.outerHTML.includes('SpmOnboardingLoginPrompter-title')) {\n" +
            "                   jsListener.onPageChanged('Request PIN Mailer');\n" +
            "                 }\n" +
            "               });\n" +
            "           });\n" +
            "       }).observe(root, { attributes: true, childList: true, subtree: true });\n" +
            "   }\n" +
            "   return \"test\";\n" +
            "})();"
    }

    /**
     * Bridge object exposed to page script. Methods marked JavascriptInterface are called on a
     * WebView background thread, so all work is posted to the main thread, where WebView and
     * navigation calls are allowed.
     */
    internal inner class JsListener {
        @JavascriptInterface
        fun onPageChanged(page: String?) {
            val method = "JsListener.onPageChanged"
            Timber.d("Debug -- %s (info) -- %s", method, "page=$page")
            binding.root.post {
                try {
                    // Labels with no branch, such as 'Request PIN Mailer', match nothing and do
                    // nothing.
                    when (page) {
                        "FROB" -> binding.webView.evaluateJavascript(script) {
                            Timber.d("FROB JS evaluate result: $it")
                            val preRegistrationObject = parsePreRegistrationObject(JsonProvider.moshi, it)
                            viewModel.verifyPreRegistration(preRegistrationObject)
                        }

                        "PinMailer Confirmation" -> binding.webView.evaluateJavascript(script) {
                            handlePinMailerFlow()
                        }

                        "SMS OTP", "FV Continue", "FV Begin Scan" -> {
                        }
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while starting an evaluation are caught here; the
                    // evaluateJavascript callbacks run later, outside this try.
                    Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", method, "Error: $e")
                }
            }
        }
    }

    /**
     * One instance for the fragment, registered under the name jsListener, which is the name the
     * injected observer script calls.
     */
    internal val jsListener = JsListener()

    /**
     * Returning true consumes every touch, so the page cannot be used while offline.
     */
    internal val disableTouch by lazy {
        View.OnTouchListener { _, _ -> true }
    }

    /**
     * Forwards the event to the activity and returns its result, or false without an activity;
     * false lets the WebView handle the touch itself.
     */
    internal val enableTouch by lazy {
        View.OnTouchListener { _, event ->
            activity?.onTouchEvent(event) ?: false
        }
    }

    /**
     * Built lazily on first use, which is the initial loadUrl after the view exists, and sent only
     * with that request. NFC is YES only when the status call returns 0 and NFC is supported:
     * status 0 on an unsupported device gives NO. A null camera result compares unequal to true
     * and gives false.
     */
    internal val additionalHttpHeaders: Map<String, String> by lazy {
        val nfcPresence = when {
            DeviceCapabilities.getNfcStatus(requireActivity().application) == 0 &&
                DeviceCapabilities.isNfcSupported() -> "YES"
            else -> "NO"
        }
        val cameraPresence = when {
            DeviceCapabilities.isCameraEnabled(requireActivity().application) == true -> "true"
            else -> "false"
        }
        hashMapOf(
            "osinfo" to "ANDROID",
            "NFC_SUPPORTED" to nfcPresence,
            "iscameraenabled" to cameraPresence,
            "isStepUpRequired" to "true",
        )
    }

    /**
     * Lazy, so the helper is created only when onViewCreated first binds the service.
     */
    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    override fun openUri(uri: Uri) {
    }

    /**
     * Ends the web session by delegating to clearCache, which drops all cookies and the WebView
     * cache.
     */
    private fun doWebViewLogoutAndResetToolbar() {
        clearCache()
    }

    /**
     * Clears the web session, stores the pin_mailer flag with apply (an asynchronous write) and
     * then opens the pin mailer wait screen.
     */
    private fun handlePinMailerFlow() {
        doWebViewLogoutAndResetToolbar()

        editor.putBoolean(
            "pin_mailer",
            true,
        ).apply()

        // jwtVerifyStatus is LiveData, which redelivers its last value to a new observer.
        // Resetting it keeps a stale status from firing again when this view is recreated.
        viewModel.resetJwtVerifyStatus()

        val navDirections = ObRegistrationFragmentDirections.actionGlobalObPinMailerWaitFragment()
        findNavController().navigateSafe(
            navDirections,
            R.id.action_global_obPinMailerWaitFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * If the expiry dialog is on top, it is popped back to this fragment (not inclusive) so the
     * terms screen opens from here rather than from the dialog.
     */
    private fun handleNuobFlow(registration: RegistrationObject) {
        if (findNavController().currentDestination?.id == R.id.expiry_ob_dialog_fragment) {
            findNavController().popBackStack(fragmentId, false)
        }

        val navDirections = ObRegistrationFragmentDirections
            .actionObRegistrationFragmentToNDITermsFragment(
                OnboardingProcess.NEW_USER_OB,
                registration
            )

        doWebViewLogoutAndResetToolbar()

        // Tells the shared view model which element set the next flow should use; the face path
        // sets a different key.
        bioViewModel.setElementsKey("ob_elements")
        viewModel.resetJwtVerifyStatus()

        findNavController().navigateSafe(
            navDirections,
            R.id.action_obRegistrationFragment_to_NDITermsFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * The result returns under this tag to the listener in onViewCreated, where code 22 leaves the
     * flow and code 33 opens the developer settings.
     */
    private fun showDeveloperSettingsDialog() {
        val dialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.developer_settings_title),
            contentText = getString(R.string.developer_settings_message),
            positiveText = getString(R.string.str_yes),
            negativeText = getString(R.string.str_no),
            ownFragmentTag = "DEVELOPER_SETTINGS_DIALOG_FRAG_TAG"
        )

        dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(dialogArgs)
        )
    }

    /**
     * Shown from both the toolbar close button and the back press callback; code 33 from this
     * dialog leaves the flow.
     */
    private fun showExitDialog() {
        val dialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.exit_registration_title),
            contentText = getString(R.string.exit_registration_message),
            positiveText = getString(R.string.exit),
            negativeText = getString(R.string.stay),
            ownFragmentTag = "BACKPRESS_DIALOG_FRAG_TAG"
        )

        dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(dialogArgs)
        )
    }

    /**
     * errorCode is the raw verification status string, inserted into the message text.
     */
    private fun showErrorDialogGeneric(errorCode: String) {
        val dialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.error_title),
            contentText = getString(R.string.generic_error_message, errorCode),
            positiveText = getString(R.string.ok),
            ownFragmentTag = "GENERIC_ERROR_DIALOG_FRAG_TAG"
        )
        dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(dialogArgs)
        )
    }

    /**
     * Sends only the language part of the locale: zh becomes ui_locale=zh-sg, while en becomes
     * ui_locale=en, with no region added.
     */
    private val languageParam: String
        get () {
            val locale = resources.configuration.currentLocale().language
            val apiLocale = if (locale == "zh") "zh-sg" else locale
            return "ui_locale=$apiLocale"
        }

    var title: String? = null
    /**
     * savedInstanceState here is the nested WebView bundle saved under WEBVIEW_STATE, not the
     * fragment's own state.
     */
    private fun setupRegistrationWebView(savedInstanceState: Bundle?) {

        // 1) Show loading animation
        binding.loadingView.show()

        // 2) Pre-process url to get domain for ToolbarView
        val method = "setupRegistrationWebView"
        val regUrl = "https://id.registration.example/user/registration?$languageParam"
        var domain = UrlUtils.getDomain(regUrl)
        Timber.d("Debug -- %s (info) -- %s", method, "starting load with url: $regUrl")
        if (domain.startsWith("www.")) {
            domain = domain.drop(4) // drop -> "www."
        } else if (domain.startsWith("id.")) {
            domain = domain.drop(3) // drop -> "id."
        }
        title = domain

        binding.layoutToolbar.toolbar.setupToolbar(
            title = title ?: getString(R.string.registration_title),
            navigationIcon = UiR.drawable.ic_v2_cancel,
            navigationIconDescription = R.string.close,
            debouncer = debouncer,
            onNavigationClick = {
                showExitDialog()
            }
        )

        // repeatOnLifecycle restarts collection on each start, and StateFlow hands over its
        // current value at once, so every return to the screen checks connectivity again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkStateFlow.collect { isConnected ->
                    Timber.d("Debug -- %s (info) -- %s", method, "network connected: $isConnected")
                    // While offline, touches are blocked and no page is loaded; the progress view
                    // stays up until a connection arrives.
                    if (!isConnected) {
                        binding.webView.setOnTouchListener(disableTouch)
                        return@collect
                    }
                    binding.webView.setOnTouchListener(enableTouch)
                    // A null url means nothing has been loaded yet. The check keeps reconnects and
                    // restarts from configuring the WebView again or reloading the page and losing
                    // its state.
                    if (binding.webView.url == null) {
                        with(binding.webView) {
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            webViewClient = this@ObRegistrationFragment.webViewClient
                            webChromeClient = this@ObRegistrationFragment.webChromeClient
                            addJavascriptInterface(jsListener, "jsListener")
                            // Restoring brings back the saved history instead of a fresh request;
                            // in that case the extra headers are not sent again.
                            if (savedInstanceState != null) {
                                restoreState(savedInstanceState)
                            } else {
                                loadUrl(regUrl, additionalHttpHeaders)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the primary error to a label for the log only; an unrecognised code logs the whole
     * SslError. The dialog is dispatched only while the fragment is added, because this callback
     * can arrive after the fragment is detached.
     */
    internal fun handleSslErrorCode(error: SslError) {
        val reason = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID 0"
            SslError.SSL_EXPIRED -> "SSL_EXPIRED 1"
            SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH 2"
            SslError.SSL_UNTRUSTED -> "SSL_UNTRUSTED 3"
            SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID 4"
            SslError.SSL_INVALID -> "SSL_INVALID 5"
            else -> "UNKNOWN_ERROR $error"
        }
        Timber.d("Debug -- %s error occurred, exception message -- %s", "onReceivedSslError", reason)

        val dialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.error_title),
            dialogIconRes = R.color.redAsianFusionText,
            contentText = getString(R.string.ssl_error_message),
            positiveText = getString(R.string.ok),
            ownFragmentTag = "SSL_ERROR_DIALOG_FRAG_TAG"
        )

        if (isAdded) {
            dispatch(
                findNavController(),
                NavigationEvent.ShowDialog(dialogArgs)
            )
        }
    }

    /**
     * Lazy, so binding is read only when a callback fires, after the view exists.
     */
    internal val webViewClient: WebViewClientCompat by lazy {
        object : WebViewClientCompat() {
            override fun onPageFinished(
                view: WebView,
                url: String?,
            ) {
                Timber.d("Debug -- %s (info) -- %s", "onPageFinished", "url: $url")

                with(binding) {
                    if (progressView.isVisible) progressView.hide()
                    if (loadingView.isVisible) loadingView.hide()

                    webView.visibility = View.VISIBLE
                }
                // Injects the observer script again on each finished page, because the previous
                // observer belonged to the old DOM.
                view.evaluateJavascript(onDomTreeChangeScript, null)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                err: SslError,
            ) {
                // Cancelling stops the load, so the page with the bad certificate is never shown;
                // the dialog result then leaves the flow.
                handler.cancel()
                handleSslErrorCode(err)
            }
        }
    }

    internal val webChromeClient: WebChromeClient by lazy {
        object : WebChromeClient() {
            /**
             * Reveals the WebView at 100 percent as onPageFinished does, whichever callback
             * arrives first; hide is called only when the view is visible.
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    with(binding) {
                        if (progressView.isVisible) progressView.hide()
                        if (loadingView.isVisible) loadingView.hide()

                        webView.visibility = View.VISIBLE
                    }
                }

                super.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Checked on every resume, so coming back from system settings shows the dialog again if the
     * developer option is still on.
     */
    override fun onResume() {
        super.onResume()
        val app = requireActivity().application
        val showAppSettingsDialog = DeveloperOptions.shouldShow(app)

        if (showAppSettingsDialog) {
            showDeveloperSettingsDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prepare custom/in-app webview
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        // Routes dialog results by dialogTag. For the error, exit and settings dialogs, the listed
        // codes cancel the expiry job, reset the verify status, clear the web session and go back.
        findNavController().registerNavResultListener(
            fragmentId,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { key, resultData ->
            if (key != "DIALOG_ACTION") {
                return@registerNavResultListener
            }

            when (resultData.dialogTag) {
                "DEVELOPER_SETTINGS_DIALOG_FRAG_TAG" -> {
                    when (resultData.code) {
                        22 -> {
                            viewModel.cancelExpiryJob()
                            viewModel.resetJwtVerifyStatus()
                            clearCache()
                            findNavController().navigateUp()
                        }
                        33 -> {
                            DeveloperOptions.openDeveloperSettings(requireActivity())
                        }
                    }
                }
                "BACKPRESS_DIALOG_FRAG_TAG" -> {
                    when (resultData.code) {
                        33 -> {
                            viewModel.cancelExpiryJob()
                            viewModel.resetJwtVerifyStatus()
                            clearCache()
                            findNavController().navigateUp()
                        }
                    }
                }
                "SSL_ERROR_DIALOG_FRAG_TAG" -> {
                    when (resultData.code) {
                        33,
                        44 -> {
                            viewModel.cancelExpiryJob()
                            viewModel.resetJwtVerifyStatus()
                            clearCache()
                            findNavController().navigateUp()
                        }
                    }
                }

                "NO_NETWORK_DIALOG_FRAG_TAG" -> {
                    when (resultData.code) {
                        33,
                        44 -> {
                            viewModel.cancelExpiryJob()
                            viewModel.resetJwtVerifyStatus()
                            clearCache()
                            findNavController().navigateUp()
                        }
                    }
                }

                "GENERIC_ERROR_DIALOG_FRAG_TAG" -> {
                    when (resultData.code) {
                        33,
                        44 -> {
                            viewModel.cancelExpiryJob()
                            viewModel.resetJwtVerifyStatus()
                            clearCache()
                            findNavController().navigateUp()
                        }
                    }
                }

                "OB_EXPIRY_DIALOG" -> {
                    clearCache()
                    findNavController().navigateUp()
                }
            }
        }

        // Hide the help button while the keyboard is shown
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabHelp) { _, insets ->
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (visible) {
                binding.fabHelp.visibility = View.INVISIBLE
            } else {
                binding.fabHelp.visibility = View.VISIBLE
            }
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
    }

    /**
     * Nests the WebView state under WEBVIEW_STATE; onCreateView reads the same key back when the
     * view is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::binding.isInitialized) {
            val webViewState = bundleOf()
            binding.webView.saveState(webViewState)
            outState.putBundle("WEBVIEW_STATE", webViewState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to the view lifecycle and enabled from the start, so every back press shows the
        // exit dialog instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            showExitDialog()
        }
        binding = FragmentObRegistrationBinding.inflate(inflater, container, false)

        if (InsetsPolicy.shouldApplyInsets(requireActivity()) == true) {
            binding.root.fitSystemWindowsAllEnabled(paddingLeft = true, paddingTop = false, paddingRight = true, paddingBottom = false, marginLeft = false, consume = false)
        }
        binding.flWebViewContainer.fitSystemWindowsAllEnabled(paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = true, marginLeft = false, consume = false)
        binding.layoutToolbar.root.fitSystemWindowsAllEnabled(paddingLeft = false, paddingTop = true, paddingRight = false, paddingBottom = false, marginLeft = false, consume = false)

        // On first creation the bundle is null, which makes the collector load the URL instead of
        // restoring.
        setupRegistrationWebView(savedInstanceState?.getBundle("WEBVIEW_STATE"))

        // Kept invisible until onPageFinished or progress 100 reveals it.
        binding.webView.visibility = View.INVISIBLE

        binding.progressView.show()
        // Start the session expiry job only for a new local session
        val newLocalSessionId = args.localSessionId
        val oldLocalSessionId = bioViewModel.localSessionId
        // If old is A and new is B, or old is null, the session is reset and a new expiry job
        // starts. If both are A, as when returning to this screen, the running job continues.
        if (oldLocalSessionId == null || newLocalSessionId != oldLocalSessionId) {
            bioViewModel.resetSession()
            viewModel.startExpiryJob(args.localSessionId)
        }

        viewModel.sessionExpiryStatus.observe(viewLifecycleOwner) {
            // On -999, any expiry dialog already on top is popped back to this fragment first, so
            // only one expiry dialog is shown.
            if (it != null && it == -999) {
                if (findNavController().currentDestination?.id == R.id.expiry_ob_dialog_fragment) {
                    findNavController().popBackStack(fragmentId, false)
                }
                dispatch(
                    findNavController(),
                    NavigationEvent.ShowDialog(DialogFactory.buildArguments(requireContext()))
                )
            }
        }

        viewModel.jwtVerifyStatus.observe(viewLifecycleOwner) {
            val method = "JWT VERIFY STATUS OBSERVER"
            val jwtVerifyStatus: String? = it.first
            val payload: Any? = it.second

            Timber.d("Debug -- %s (info) -- %s", method, "state = $jwtVerifyStatus")

            when {
                (jwtVerifyStatus == "PROCESS_OK" && payload != null) -> {
                    Timber.d(
                        "Debug -- %s (info) -- %s",
                        "jwtVerfyStatus",
                        "payload: $payload"
                    )

                    when (payload) {
                        is RegistrationObject -> {
                            handleNuobFlow(payload)
                        }
                    }
                }
                jwtVerifyStatus == "START_FACE_VERIFICATION" && payload != null -> {
                    when (payload) {
                        is PreRegistrationObject -> {
                            val navDirections = ObRegistrationFragmentDirections.
                            actionObRegistrationFragmentToFacialBioOnboardingFragment(
                                payload,
                                viewModel.getStartTime()
                            )

                            // For example, mode X gives frob_elements_X, and a null or blank mode
                            // gives frob_elements.
                            bioViewModel.setElementsKey(
                                if (!payload.softToken2FARegMode.isNullOrBlank()) "frob_elements_${payload.softToken2FARegMode}" else "frob_elements")

                            findNavController().navigateSafe(
                                navDirections,
                                R.id.action_obRegistrationFragment_to_facialBioOnboardingFragment,
                                DialogFactory.defaultNavOptions()
                            )

                            // Reset after navigating, so a redelivered status cannot navigate a
                            // second time.
                            viewModel.resetJwtVerifyStatus()
                        }
                    }
                }
                else -> {
                    // Any other non-blank status is shown as an error
                    if (!jwtVerifyStatus.isNullOrBlank()) {
                        // A status E1 shows a generic dialog carrying E1. PROCESS_OK with a null
                        // payload also lands here and is shown as an error code; a null or blank
                        // status shows nothing.
                        showErrorDialogGeneric(jwtVerifyStatus)
                    }
                }
            }
        }

        // Debounced so rapid taps open the contact screen once; each tap that gets through also
        // logs a helpdesk analytics event.
        binding.fabHelp.setOnClickListener(
            DebouncedOnClickListener(
                debouncer = debouncer,
                onClick = {
                    val contactUsArgs = ContactUsFragmentArgs(1)

                    dispatch(
                        findNavController(),
                        NavigationEvent.NavigateTo(args = contactUsArgs)
                    )

                    analytics.trackEvent("user_feedback", "action", "helpdesk_fab")
                }
            )
        )

        return binding.root
    }

    /**
     * CookieManager is process-wide, so this removes cookies for every WebView in the app; removal
     * runs asynchronously with an ignored callback. Passing true also deletes cached files on
     * disk.
     */
    internal fun clearCache() {
        Timber.d("Debug -- %s (info) -- %s", "clearCache", "Clearing registration session cache")

        CookieManager.getInstance().removeAllCookies { }
        binding.webView.clearCache(true)
    }

    /**
     * The callback is cleared before unbinding, undoing the bind done in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }
}
