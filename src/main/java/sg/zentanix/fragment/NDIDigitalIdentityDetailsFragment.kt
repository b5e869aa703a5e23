/*
 * Shows a digital identity's details in Jetpack Compose, but only after local authentication
 * succeeds. onCreateView asks the view model to load the details, then hosts a Compose screen
 * themed from the Context's MDC theme. The overridden authentication hooks flip a shared Compose
 * state flag, and that flag switches the screen between a loading screen and the details. The
 * details view holds an item list, a bottom-sheet explainer toggled by a button, and navigation
 * helpers for renewing a certificate or opening one certificate's details.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.navigateSafely
import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.model.CertType
import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel

@AndroidEntryPoint
class NDIDigitalIdentityDetailsFragment : Hilt_NDIDigitalIdentityDetailsFragment() {
    override val fragmentId: Int get() = R.id.fragment_digital_identity_details

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.DIGITAL_IDENTITY

    internal val viewModel: NDICertDetailsFragmentViewModel by viewModels()

    /**
     * Held as Compose state so that changing it recomposes DigitalIdentityDetailsScreen, swapping
     * the loading screen for the details and back.
     */
    private var authenticated = mutableStateOf(false)

    override fun notAuthenticatedState() {
        authenticated.value = false
    }

    override fun authenticatedState() {
        authenticated.value = true
    }

    /**
     * A failed authentication leaves the screen by popping back rather than showing any details.
     */
    override fun authenticationFailedState() {
        findNavController().navigateUp()
    }

    /**
     * The base listeners are registered first, then the keys in fragmentResultListeners are
     * checked. A null list registers nothing extra, and any key other than the explainer-close one
     * is ignored.
     */
    override fun setFragmentResultListeners() {
        super.setFragmentResultListeners()
        fragmentResultListeners?.forEach {
            when (it) {
                "EXPLAINER_FRAGMENT_CLOSE" -> {
                    // When the explainer reports that it closed, the screen is marked
                    // authenticated again so the details reappear.
                    setFragmentResultListenerAndClear("EXPLAINER_FRAGMENT_CLOSE") { _, _ ->
                        authenticatedState()
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The load is requested each time the view is created, before any composition, so a
        // recreated view asks for the details again.
        viewModel.loadDigitalIdentityDetails()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of window
            // detachment, so the UI lives exactly as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                // Converts the Context's MDC theme attributes into Compose colors, typography and
                // shapes, so the Compose UI matches the XML theme.
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    DigitalIdentityDetailsScreen()
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DigitalIdentityDetailsScreen() {
        // Until authenticatedState sets the flag, only the loading screen is composed, and no
        // sheet state or scaffold exists.
        if (authenticated.value) {
            val bottomSheetState =
                rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
            // Sheet show and hide are suspend calls, so click callbacks launch them in this
            // composition-scoped coroutine scope.
            val coroutineScope = rememberCoroutineScope()
            BasicScreenScaffold(
                bottomSheetState = bottomSheetState,
                topAppBarBackIconClick = {
                    findNavController().navigateUp()
                },
                debouncer = debouncer,
                content = {
                    LazyColumn(contentPadding = it) {
                        // The item builder receives the fragment itself, which gives it access to
                        // members such as goToCertDetails.
                        digitalIdentityItems(this@NDIDigitalIdentityDetailsFragment)
                    }
                },
                // Explainer shown in the modal bottom sheet
                bottomSheetContent = { contentPadding ->
                    Column {
                        // The top and bottom spacers apply the scaffold's padding around the
                        // explainer text.
                        Spacer(Modifier.height(contentPadding.calculateTopPadding()))
                        Text(
                            stringResource(R.string.digital_identity_details_title),
                            style = MaterialTheme.typography.h2
                        )
                        // Tapping a link launches the sheet hide without waiting for it and calls
                        // renewCertificate at once, so navigation starts while the sheet is still
                        // animating closed.
                        TextFromHtml(
                            text = stringResource(R.string.digital_identity_details_explainer),
                            textColor = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.typography.body1,
                            debouncer = debouncer,
                            hyperlinkClick = {
                                coroutineScope.launch { bottomSheetState.hide() }
                                renewCertificate()
                            },
                        )
                        Spacer(Modifier.height(contentPadding.calculateBottomPadding()))
                    }
                },
                floatingActionButtonPosition = FabPosition.Center,
                floatingActionButton = {
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        buttonText = stringResource(R.string.digital_identity_details_button),
                        debouncer = debouncer,
                        onClick = {
                            coroutineScope.launch {
                                // The one button both opens and closes the explainer, depending on
                                // whether the sheet is visible at the moment of the click.
                                if (bottomSheetState.isVisible) bottomSheetState.hide()
                                else bottomSheetState.show()
                            }
                        },
                    )
                },
            )
        } else {
            LocalAuthenticationLoadingScreen()
        }
    }

    fun renewCertificate() {
        // Renewal goes through the shared NavigationDispatcher as an event instead of a direct
        // action from this fragment.
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.RenewCertificate()
        )
    }

    /**
     * Builds the generated action to the certificate details screen, carrying the chosen certType.
     * It passes this screen's destination id and the slide nav options to navigateSafely.
     */
    fun goToCertDetails(certType: CertType) {
        val action =
            NDIDigitalIdentityDetailsFragmentDirections
                .actionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment(certType)
        navigateSafely(
            findNavController(),
            action,
            R.id.NDIDigitalIdentityDetailsFragment,
            DialogFactory.slideNavOptions()
        )
    }
}
