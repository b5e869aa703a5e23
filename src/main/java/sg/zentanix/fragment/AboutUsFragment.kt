/*
 * Shows the About screen in Compose and keeps a Custom Tabs session warmed for the feedback,
 * privacy and terms pages. Links handed back through BrowserCallbacks are sent to an in-app web
 * view instead. The Custom Tabs service is bound in onCreateView and unbound in onDestroyView, so
 * those two calls must stay paired. Long presses on screen items change fragment-held state: two
 * version presses set a diagnostics flag in shared preferences, and other presses copy stored
 * identifiers to the clipboard.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import common.CustomTabActivityHelper
import common.NavigationDispatcher
import common.NavigationEvent
import common.aBc_
import app.NdiApplication
import common.ThemeProvider
import android.os.VibrationEffect
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter

@AndroidEntryPoint
class AboutUsFragment : BaseDiFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * Reports this screen's destination id from the navigation graph.
     */
    override val fragmentId: Int
        get() = R.id.aboutUsFragment

    /**
     * Arms the second step of the diagnostics unlock. It is a plain field that is not saved in a
     * Bundle, so a recreated fragment starts counting again.
     */
    private var firstStepDone = false

    /**
     * Gates the title long press, which copies only while this is true. Each title long press sets
     * it back to false.
     */
    private var longClickBottom = false

    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    private val clipboardManager by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }

    private val pushId by lazy {
        sharedPreferences.getString("REGISTRATION_TOKEN", "unknown")
    }

    /**
     * getSystemService can return null here, so the vibrate call uses a safe call.
     */
    private val vibrator by lazy {
        ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
    }

    /**
     * createWaveform reads these as alternating off and on times in milliseconds: 0 off, 400 on,
     * 300 off, 200 on, 100 off, for one second in all.
     */
    private val waveform by lazy { longArrayOf(0, 400, 300, 200, 100) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        /** Custom Tab */
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        // Once connected, the feedback form is prefetched as the likely next URL, and the other
        // two pages are passed as lower-priority hints.
        customTabActivityHelper.setConnectionCallback(object : CustomTabActivityHelper.ConnectionCallback {
            override fun onCustomTabsConnected() {
                // Feedback page first, privacy statement and terms of use as further URLs
                customTabActivityHelper.mayLaunchUrl(
                    "https://feedback.example/feedback-form".toUri(),
                    null,
                    listOf(
                        bundleOf("android.support.customtabs.otherurls.URL" to "https://www.app.example/home/ui/privacy-statement"),
                        bundleOf("android.support.customtabs.otherurls.URL" to "https://www.app.example/home/ui/terms-of-use"),
                    ),
                )
            }

            // A disconnect needs no handling because openCustomTab is still called on each click.
            override fun onCustomTabsDisconnected() = Unit
        })

        return ComposeView(requireContext()).apply {

            // Ties disposal of the composition to the view's lifecycle owner, so it is torn down
            // along with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current

                // Converts the Material Components theme of the context into Compose colors,
                // typography and shapes, so the screen matches the XML theme.
                val (mdc2Colors, mdc2Typography, mdc2Shapes) = createMdcTheme(context, layoutDirection)

                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    cdiMode = cdiMode,
                    colors = mdc2Colors,
                    typography = mdc2Typography,
                    shapes = mdc2Shapes,
                ) {

                    LargeScreenSupport {
                        // The back icon pops one entry from the navigation back stack.
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarBackIconClick = { NavHostFragment.findNavController(this@AboutUsFragment).popBackStack() },
                        ) {

                            AboutUsScreen(
                                contentPadding = it,
                                debouncer = debouncer,
                                ffid = ffid,
                                onVersionLongClick = {

                                    // Users have activated the diagnostics. Notify and dismiss!
                                    if (
                                        sharedPreferences.getBoolean(
                                            "DIAGNOSTICS_FLAG",
                                            false,
                                        )
                                    ) {
                                        // If the flag is already set, this only shows a toast and
                                        // leaves firstStepDone as it was.
                                        NdiApplication.showToast(diagnosticAlreadyUnlocked, requireActivity().application)
                                    }

                                    // Users have not started the Diag process. Send them on!
                                    else if (!firstStepDone) {
                                        // A first long press only arms the unlock. For example:
                                        // press one shows "1 step…", press two unlocks, and press
                                        // three reports that the mode is already unlocked.
                                        firstStepDone = true
                                        NdiApplication.showToast(
                                            message = diagnosticUnlock,
                                            application = requireActivity().application,
                                        )
                                    }
                                    // Users have done the first step. Unlocked!
                                    else {
                                        // apply() writes the flag asynchronously. Resetting
                                        // firstStepDone means that if the flag is ever cleared,
                                        // two presses are needed again.
                                        editor.putBoolean("DIAGNOSTICS_FLAG", true).apply()
                                        firstStepDone = false

                                        NdiApplication.showToast(
                                            message = diagnosticUnlocked,
                                            application = requireActivity().application,
                                        )
                                    }
                                },
                                onFeedbackClick = {
                                    CustomTabActivityHelper.openCustomTab(
                                        requireActivity(),
                                        R.color.primary_blue,
                                        "https://feedback.example/feedback-form",
                                        this@AboutUsFragment,
                                    )
                                },
                                onSerialNumberLongClick = {
                                    /** User copies the FFID */
                                    val clip = ClipData.newPlainText("Serial number", ffid)
                                    clipboardManager?.setPrimaryClip(clip)
                                    /** Notify the user the number is copied to the clipboard */
                                    NdiApplication.showToast(getString(R.string.copied_to_clipboard), requireActivity().application)
                                },
                                onTermsOfUseClick = {
                                    CustomTabActivityHelper.openCustomTab(
                                        requireActivity(),
                                        R.color.primary_blue,
                                        "https://www.app.example/home/ui/terms-of-use",
                                        this@AboutUsFragment,
                                    )
                                },
                                onPrivacyClick = {
                                    CustomTabActivityHelper.openCustomTab(
                                        requireActivity(),
                                        R.color.primary_blue,
                                        "https://www.app.example/home/ui/privacy-statement",
                                        this@AboutUsFragment,
                                    )
                                },
                                onTitleLongClick = {
                                    if (longClickBottom) {
                                        // pushId falls back to the text "unknown" when no token is
                                        // stored. Because it is lazy, it keeps the first value
                                        // read for the life of this fragment instance.
                                        val clip = ClipData.newPlainText("fcmPushId", pushId)
                                        clipboardManager?.setPrimaryClip(clip)
                                        /** Notify the user the push ID is copied to the clipboard */
                                        NdiApplication.showToast("( ͡° ͜ʖ ͡°)", requireActivity().application)
                                        // A repeat index of -1 plays the waveform once.
                                        vibrator?.vibrate(VibrationEffect.createWaveform(waveform, -1))
                                    }

                                    longClickBottom = false
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback first means the helper no longer holds the listener created in
        // onCreateView, which refers back to this fragment.
        customTabActivityHelper.setConnectionCallback(null)
        // This needs the same activity used for binding, and it is still attached during
        // onDestroyView.
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * Builds web-view arguments for the URL and opens the in-app web view. A null uri becomes the
     * string "null" through Kotlin's nullable toString, so it reaches the else branch.
     */
    override fun openUri(uri: Uri?) {
        // Matching is by exact string, so a URL differing by a query or a trailing slash falls
        // through to the untitled branch.
        val args = when (val url = uri.toString()) {

            "https://feedback.example/feedback-form" -> {
                // Feedback uses the department-specific title rather than the page's own.
                SimpleWebViewFragmentArgs(
                    filePath = url,
                    titleText = getString(R.string.give_us_feedback_department),
                )
            }

            /** Unified webview for terms of use and privacy statement */
            "https://www.app.example/home/ui/privacy-statement" -> {
                // The privacy and terms pages share one web-view destination and differ only in
                // title.
                SimpleWebViewFragmentArgs(
                    filePath = url,
                    titleText = getString(R.string.app_privacy_statement_title),
                )
            }

            "https://www.app.example/home/ui/terms-of-use" -> {
                // The terms page gets its own title string.
                SimpleWebViewFragmentArgs(
                    filePath = url,
                    titleText = getString(R.string.app_terms_of_use_title),
                )
            }

            else -> {
                // Unknown URLs get no title of their own.
                SimpleWebViewFragmentArgs(
                    filePath = url,
                )
            }
        }

        // Hands the NavigateTo event to the dispatcher along with this fragment's NavController,
        // rather than navigating directly.
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.NavigateTo(
                args = args,
            ),
        )
    }

    /**
     * Read lazily, on the first composition that passes it to AboutUsScreen. A missing value
     * becomes an empty string, so both the display and the copied clip show nothing.
     */
    private val ffid by lazy {
        securePref.aBc_()
            .getString("NDI_FFID", null) ?: ""
    }

    /** For the unlocking of Diagnostic Mode */
    private var diagnosticUnlock = "1 step to Diagnostic Mode..."
    /**
     * Shown on the second long press, when the flag is written.
     */
    private var diagnosticUnlocked = "Diagnostic Mode unlocked!"
    /**
     * Shown by the first branch whenever the flag is already set.
     */
    private var diagnosticAlreadyUnlocked = "Diagnostic Mode already unlocked!"
}
