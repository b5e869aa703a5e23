/*
 * Shows a Compose screen inside a fragment that invites the user to share the app, and logs an
 * analytics event when the screen opens, when the share button is tapped and when the user goes
 * back. onCreateView logs the entry point and the open event, then hosts ShareAppScreen in a
 * ComposeView themed from the view-based Material theme. The screen's share button and back
 * actions lead to onShareButtonClick and handleBackPressed. Every event id is built from the
 * entryPoint navigation argument, and the shared link comes from createShareUrl in the companion
 * object.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.ThemeProvider
import timber.log.Timber
import common.DialogFactory
import common.NavigationEvent
import common.trackEvent
import common.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.spacing

@AndroidEntryPoint
class ShareAppFragment : Hilt_ShareAppFragment() {

    override val fragmentId: Int get() = R.id.shareAppFragment

    val args: ShareAppFragmentArgs by navArgs()

    /**
     * Lazy, so the arguments are read only after the fragment has them; entryPoint "menu" gives
     * "GxmenuAx", keeping its case, unlike the lowercased key in createShareUrl.
     */
    private val shareId by lazy { "Gx" + args.entryPoint + "Ax" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("Share app entry point: ${args.entryPoint}")
        // Runs each time the view is created, so coming back to this fragment from the back stack
        // logs the open event again.
        analytics.trackEvent("referrals", "event", shareId)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the fragment's view, not to
            // when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Converts the Material Components theme of the context into Compose colors,
                // typography and shapes, so this screen matches the rest of the view-based app.
                val (mdcColors, mdcTypography, mdcShapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = mdcColors,
                    typography = mdcTypography,
                    shapes = mdcShapes
                ) {
                    // Always enabled, so both the system back and the toolbar back icon go through
                    // handleBackPressed and log the same back event.
                    BackHandler(true) {
                        handleBackPressed()
                    }
                    LargeScreenSupport {
                        ShareAppScreen()
                    }

                }
            }
        }
    }

    @Composable
    fun ShareAppScreen() {
        // The fragment's debouncer is passed to both the scaffold's back icon and the share
        // button.
        BasicScreenScaffold(
            topAppBarBackIconClick = { handleBackPressed() },
            debouncer = debouncer
        ) { paddingValues ->
            IllustrationPageScreen(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                imageAsset = R.drawable.illus_share_circle,
                contentDescription = stringResource(id = R.string.spm_app_share_title),
                textContent = {
                    Text(text = stringResource(id = R.string.spm_app_share_title), style = MaterialTheme.typography.h5)
                },
                buttonContent = {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.spacing.spacing07,
                                vertical = MaterialTheme.spacing.spacing05
                            ),
                        buttonText = stringResource(id = R.string.spm_app_share_button),
                        onClick = { onShareButtonClick() },
                        debouncer = debouncer
                    )
                }
            )
        }
    }

    internal fun onShareButtonClick() {
        shareExternalMessage(args.entryPoint)
        // Logged right after the chooser is launched, so it counts taps on the button rather than
        // shares that were actually sent.
        analytics.trackEvent("referrals", "event", "${shareId}_shared")
    }

    private fun shareExternalMessage(entryPoint: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            // The message resource takes the non-QR link as its format argument.
            putExtra(Intent.EXTRA_TEXT, getString(
                R.string.spm_app_share_message, createShareUrl(entryPoint, qrCode = false)
            ))
            putExtra(Intent.EXTRA_TITLE, getString(R.string.spm_app_share_button))
            type = "text/plain"
            // Wrapping the intent in a chooser with a null title makes the app picker appear
            // rather than a remembered default app.
            startActivity(Intent.createChooser(this, null))
        }
    }

    internal fun handleBackPressed() {
        analytics.trackEvent("referrals", "event", "${shareId}_back")
        // When true, goes home and removes everything up to and including the login screen from
        // the back stack; otherwise it only pops this screen.
        if (args.backToHome) {
            // Pops the back stack up to and including the login screen
            findNavController().navigateTo(
                NavigationEvent.Home(DialogFactory.buildUponLeftInRightOutNavOptions {
                    popUpTo(R.id.loginFragment) {
                        inclusive = true
                    }
                })
            )
        } else {
            findNavController().popBackStack()
        }
    }

    companion object {
        fun createShareUrl(entryPoint: String, qrCode: Boolean): String {
            // For example, entryPoint "Menu" with qrCode true gives "GxMenuAxqr", which becomes
            // "gxmenuaxqr" in the link.
            val shareKey = "Gx" + entryPoint + "Ax" + if (qrCode) "qr" else ""
            return "https://app.example/share?src=${shareKey.lowercase()}"
        }

        /**
         * Returns true until the preference is stored as true; a missing key counts as not yet
         * shown.
         */
        fun needTrackLoginCount(sharedPreferences: SharedPreferences): Boolean =
            !sharedPreferences.getBoolean("SHARE_APP_HAS_SHOWN_AFTER_LOGIN", false)
    }
}
