/*
 * Prepares the registration WebView each time the fragment's view lifecycle reaches the given
 * state. When there is no network, it shows a no-network dialog through the navigation dispatcher
 * and does nothing else. Otherwise it compares the local session id with the one held by the bio
 * view model, and clears the cache and session if they differ. It then configures the WebView and
 * attaches the JavaScript bridge. Finally it either loads the URL with extra headers or restores
 * earlier WebView state.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel

/**
 * fragment provides the view lifecycle, and registrationFragment provides the bindings, args,
 * clients and view models. A non-null saveState is restored into the WebView in preference to the
 * view model's saved copy.
 */
internal suspend fun observeRegistrationWebView(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    registrationFragment: ObRegistrationFragment,
    logTag: String,
    navigationUrl: String,
    saveState: Bundle?
): Unit {
    val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
    // The block restarts each time the view lifecycle reaches minActiveState and is cancelled when
    // it falls below that state. The call suspends until the lifecycle is destroyed, so the whole
    // setup can run several times.
    lifecycle.repeatOnLifecycle(minActiveState) {
        // A null network value counts as offline, the same as false; only an explicit true goes on
        // to the WebView setup.
        if (registrationFragment.networkStateFlow.value != true) {
            val title: String = registrationFragment.getString(R.string.noNetworkTitle)
            val colorResId: Int = R.color.colorError
            val message: String = registrationFragment.getString(R.string.noNetworkMessage)
            val positiveButtonText: String = registrationFragment.getString(R.string.okButtonText)
            val genericDialogArguments: NavComponentCustomDialogFragmentArguments.GenericDialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, colorResId, message, positiveText = positiveButtonText, ownFragmentTag = "NO_NETWORK_DIALOG_FRAG_TAG")
            val navController: NavController = registrationFragment.findNavController()
            NavigationDispatcher.dispatch(navController, NavigationEvent.ShowDialog(genericDialogArguments))
        } else {
            val localSessionId: Long = registrationFragment.args.localSessionId
            // The stored session id is read and written through the view model's dispatcher, keyed by the view model's identity hash
            val bioViewModel = registrationFragment.bioViewModel
            // If no id is stored (null), or the ids differ (for example stored 5 and local 7), the
            // previous session is discarded. Equal ids keep the cached data.
            val storedSessionId: Long? = FacialBioOnboardingFragmentViewModel.dispatch(
                arrayOf<Any?>(bioViewModel), 1010744515, -1010744510,
                Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, bioViewModel) as Int
            ) as Long?
            if (storedSessionId == null || localSessionId != storedSessionId) {
                Timber.d("Debug -- %s (info) -- %s", logTag, "Clearing previous session")
                // The cache is cleared before the session is reset. The local id is then written
                // back, so the next run of this block finds matching ids and skips the reset.
                registrationFragment.clearCache()
                registrationFragment.bioViewModel.resetSession()
                val model = registrationFragment.bioViewModel
                FacialBioOnboardingFragmentViewModel.dispatch(
                    arrayOf<Any?>(model, registrationFragment.args.localSessionId), -1066950950, 1066950950,
                    Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, model) as Int
                )
            }
            val context: Context = registrationFragment.requireContext()
            val settings: WebSettings = registrationFragment.binding.webView.getSettings()
            // Theme settings are applied first. The explicit flags below then set content access,
            // DOM storage, JavaScript and zoom after them, whatever the theme chose.
            ThemeProvider.configureWebSettings(context, settings)
            registrationFragment.binding.webView.setWebChromeClient(registrationFragment.webChromeClient)
            registrationFragment.binding.webView.setWebViewClient(registrationFragment.webViewClient)
            registrationFragment.binding.webView.getSettings().setAllowContentAccess(true)
            registrationFragment.binding.webView.getSettings().setDomStorageEnabled(true)
            registrationFragment.binding.webView.getSettings().setJavaScriptEnabled(true)
            registrationFragment.binding.webView.getSettings().setSupportZoom(false)
            // Page scripts reach the fragment's jsListener object under the global name
            // jsListener. This relies on JavaScript being enabled just above.
            registrationFragment.binding.webView.addJavascriptInterface(registrationFragment.jsListener, "jsListener")
            Timber.d("Debug -- %s (info) -- %s", logTag, "Start with $navigationUrl")
            Timber.d("Debug -- %s (info) -- %s", logTag, "With headers: ${registrationFragment.additionalHttpHeaders}")
            // A fresh load with headers happens only when neither a saved Bundle nor a view model
            // copy exists. A non-null saveState takes priority over the view model's copy.
            if (saveState == null && registrationFragment.viewModel.savedWebState == null) {
                registrationFragment.binding.webView.loadUrl(navigationUrl, registrationFragment.additionalHttpHeaders)
            } else if (saveState != null) {
                registrationFragment.binding.webView.restoreState(saveState)
            } else {
                if (registrationFragment.viewModel.savedWebState != null) {
                    val savedState: Bundle? = registrationFragment.viewModel.savedWebState
                    if (savedState != null) {
                        registrationFragment.binding.webView.restoreState(savedState)
                        // The view model's copy is cleared after restoring. A later run without
                        // saveState then loads the URL fresh instead of restoring the same state
                        // again.
                        registrationFragment.viewModel.savedWebState = null
                    }
                } else {
                    registrationFragment.binding.webView.loadUrl(navigationUrl, registrationFragment.additionalHttpHeaders)
                }
            }
        }
    }
}
