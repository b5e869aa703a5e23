/*
 * Shows a Compose screen inside a fragment saying that no browser is available, then sends a true
 * or false result back to the previous screen before closing. onCreateView builds the UI from the
 * injected appStore and the navigation args. onResume sends true and pops as soon as
 * HyperlinkHandler reports a browser. onBackPress, used by the system back gesture, the top bar
 * icon and the button when the store check fails, sends false and pops. args.fragmentResultApi
 * chooses whether the result goes through the Fragment Result API or through the previous back
 * stack entry's savedStateHandle, so the calling screen must listen on the same channel.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import o.AppStore
import common.DialogFactory
import common.HyperlinkHandler
import common.ThemeProvider
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import o.AppResources
import resources.ResourceIds

@AndroidEntryPoint
class NoBrowserFragment : Hilt_NoBrowserFragment() {

    /**
     * Hilt injects this through its setter. Because it is nullable, a missing store leaves out
     * both the subtitle and the button instead of failing.
     */
    @set:Inject
    var appStore: AppStore? = null
    /**
     * fragmentResultApi chooses the result channel and type chooses the subtitle text.
     */
    private val args: NoBrowserFragmentArgs by navArgs()

    override val fragmentId: Int get() = AppResources.NavIds.noBrowser

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view, not the fragment. A view
            // recreated after a return from the back stack therefore gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads the hosting activity's Material Components theme attributes and turns them
                // into Compose colors, typography and shapes, so this screen matches screens
                // styled in XML.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Catches system back so the false result is always delivered before the pop,
                    // just as with the top bar back icon.
                    BackHandler(enabled = true) { onBackPress() }
                    LargeScreenSupport {
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarBackIconClick = ::onBackPress,
                        ) { paddingValues ->
                            val illustration = AppResources.ColorIds.illustration
                            IllustrationPageScreen(
                                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                                imageAsset = illustration,
                                contentDescription = "",
                                textContent = {
                                    Text(
                                        text = stringResource(AppResources.StringIds.headline),
                                        color = MaterialTheme.colors.onSurface,
                                        style = MaterialTheme.typography.h2
                                    )
                                    Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.DimenIds.spacerHeight)))
                                    appStore?.displayName?.let { appName ->
                                        val text = if (this@NoBrowserFragment.args.type == 1) {
                                            // Only a type of exactly 1 picks subtitleType1, and
                                            // any other value picks subtitleOther. Both strings
                                            // are formatted with the store's displayName, and the
                                            // whole subtitle is skipped when displayName is null.
                                            stringResource(
                                                id = AppResources.StringIds.subtitleType1,
                                                appName
                                            )
                                        } else {
                                            stringResource(
                                                id = AppResources.StringIds.subtitleOther,
                                                appName
                                            )
                                        }
                                        Text(
                                            text = text,
                                            color = MaterialTheme.extraColors.secondaryOnSurface,
                                            style = MaterialTheme.typography.body1
                                        )
                                    }
                                },
                            ) {
                                // When appStore is null, no button is drawn and the user can leave
                                // only through back.
                                appStore?.let {
                                    PrimaryButton(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = dimensionResource(id = ResourceIds.DimenIds.buttonPadding)
                                            )
                                            .fillMaxWidth(),
                                        buttonText = if (it.isAppGalleryInstalled()) {
                                            // The label is chosen when the screen composes, while
                                            // onClick checks isAppGalleryInstalled again when
                                            // tapped. If the result changes in between, the label
                                            // and the action can disagree until the screen
                                            // recomposes.
                                            stringResource(
                                                id = AppResources.StringIds.openBrowser,
                                                it.storeName
                                            )
                                        } else {
                                            stringResource(id = AppResources.StringIds.back)
                                        },
                                        debouncer = debouncer,
                                        onClick = {
                                            if (it.isAppGalleryInstalled()) {
                                                // Passes the appStore property, the activity and the
                                                // Chrome package name to DialogFactory. This screen
                                                // stays open afterwards, and onResume later decides
                                                // whether to close it.
                                                DialogFactory.openBrowser(appStore, requireActivity(), false, "com.android.chrome")
                                            } else {
                                                // Without the store app, the button acts like back
                                                // and reports false.
                                                onBackPress()
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // onResume also runs when the user comes back from another app, for example after
        // installing a browser, so this check lets the screen close itself without any tap.
        super.onResume()
        // Once a browser is available, report it to the previous screen and close this one.
        if (HyperlinkHandler.isBrowserAvailable(requireActivity())) {
            if (args.fragmentResultApi) {
                // Reports true on the same request key that onBackPress uses for false, so one
                // listener handles both outcomes.
                setFragmentResult(
                    BUNDLED_BROWSER_REQUEST_KEY,
                    bundleOf(BUNDLED_BROWSER to true)
                )
            } else {
                // If there is no previous back stack entry, the safe calls skip the write, but
                // popBackStack below still runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(BUNDLED_BROWSER, true)
            }
            // The result is stored before popping so that it is already in place when the previous
            // destination resumes and reads it.
            findNavController().popBackStack()
        }
    }

    /**
     * Mirrors onResume with a false result. It is reached from system back, the top bar back icon
     * and the fallback button.
     */
    private fun onBackPress() {
        if (args.fragmentResultApi) {
            setFragmentResult(
                BUNDLED_BROWSER_REQUEST_KEY,
                bundleOf(BUNDLED_BROWSER to false)
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                BUNDLED_BROWSER,
                false
            )
        }
        findNavController().popBackStack()
    }

    companion object {
        /**
         * The key of the Boolean inside the result bundle or savedStateHandle.
         */
        const val BUNDLED_BROWSER = "BROWSER_CHECK"
        /**
         * The request key a listener registers with setFragmentResultListener. It holds the same
         * string as BUNDLED_BROWSER, but callers use this constant for the listener and the other
         * for reading the value.
         */
        const val BUNDLED_BROWSER_REQUEST_KEY = "BROWSER_CHECK"
    }

}
