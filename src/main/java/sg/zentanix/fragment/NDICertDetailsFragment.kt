/*
 * Shows the details of one certificate in a Compose screen hosted by a fragment, and hides them
 * until local authentication succeeds. The authentication callbacks flip one Compose state, which
 * switches the screen between a loading view and the detail list; a failed attempt leaves the
 * whole certificate-details flow. onCreateView asks the view model to load details for the chosen
 * certificate type, and the screen then reads the auth or digital-ID sections from it. Renewal
 * starts from either a link in a bottom sheet or a result from the explainer screen, and both
 * paths go through renewCertificate.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.accompanist.themeadapter.material.createMdcTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.core.ui.theme.getSpacing
import sg.zentanix.model.CertType
import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel

/**
 * debouncer and fragmentResultListeners are not declared here, so they come from the base class,
 * which also invokes the authentication callbacks overridden below.
 */
@AndroidEntryPoint
class NDICertDetailsFragment : Hilt_NDICertDetailsFragment() {

    /**
     * Scoped to this fragment, so the loaded details survive recreation of the view but not
     * removal of the fragment.
     */
    private val viewModel: NDICertDetailsFragmentViewModel by viewModels()
    private val args: NDICertDetailsFragmentArgs by navArgs()
    /**
     * Lazy because navigation arguments can only be read once the fragment has them, not while it
     * is being constructed; it is computed once and then picks the sections, the header and
     * whether the revoke button appears.
     */
    private val isAuthCert by lazy { args.certType == CertType.CERT_TYPE_AUTH }

    /**
     * Held in Compose state so that changing it from a callback recomposes CertDetailsScreen; it
     * starts false, so the loading screen shows until authenticatedState runs.
     */
    private val authenticated = mutableStateOf(false)

    override val fragmentId: Int
        get() = R.id.ndiCertDetailsFragment

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.DIGITAL_IDENTITY

    /**
     * Sends the screen back to the loading view, hiding details that were already shown.
     */
    override fun notAuthenticatedState() {
        authenticated.value = false
    }

    override fun authenticatedState() {
        authenticated.value = true
    }

    /**
     * The inclusive pop removes certDetailsFlowStart itself as well as every screen above it.
     */
    override fun authenticationFailedState() {
        findNavController().popBackStack(R.id.certDetailsFlowStart, true)
    }

    override fun setFragmentResultListeners() {
        // Registers the base class listeners first; this override only adds handling for the
        // explainer close key.
        super.setFragmentResultListeners()
        fragmentResultListeners?.forEach { key ->
            when(key) {
                "EXPLAINER_FRAGMENT_CLOSE" -> {
                    setFragmentResultListenerAndClear("EXPLAINER_FRAGMENT_CLOSE") { _, bundle ->
                        // The explainer only sets a result when the user chose to renew
                        bundle.getString("EXPLAINER_FRAGMENT_RESULT")?.let {
                            renewCertificate()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is created and before the composition exists, so loading can
        // proceed while authentication is still pending.
        viewModel.loadCertDetails(isAuthCert)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view lifecycle
            // rather than to detaching the view from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Converts the Android view theme of this context into Compose colors, typography
                // and shapes, so the screen matches the XML theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        CertDetailsScreen()
                    }
                }
            }
        }
    }

    @Composable
    private fun CertDetailsScreen() {
        // Reading the state here makes this composable recompose whenever an authentication
        // callback changes it.
        if (authenticated.value) {
            // The sheet begins hidden.
            val bottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = false
            )
            // Needed because hide() suspends; the scope is cancelled when this composable leaves
            // the composition.
            val coroutineScope = rememberCoroutineScope()

            BasicScreenScaffold(
                debouncer = debouncer,
                topAppBarBackIconClick = { findNavController().navigateUp() },
                bottomSheetState = bottomSheetState,
                bottomSheetContent = { paddingValues ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The top and bottom spacers apply the padding that the scaffold passes
                        // in, so the sheet content clears the sticky button area.
                        Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
                        Text(
                            style = MaterialTheme.typography.h2,
                            text = stringResource(R.string.cert_details_renew_sheet_title)
                        )
                        val uri = stringResource(R.string.cert_details_renew_sheet_message)
                        // A link in the message hides the sheet and starts the renewal
                        TextFromHtml(
                            textColor = getExtraColors(MaterialTheme).secondaryOnSurface,
                            style = MaterialTheme.typography.body1,
                            text = uri,
                            debouncer = debouncer,
                        ) { _ ->
                            coroutineScope.launch {
                                // renewCertificate runs only after hide() returns, so navigation
                                // happens once the sheet has closed.
                                bottomSheetState.hide()
                                renewCertificate()
                            }
                        }
                        Spacer(
                            modifier = Modifier.height(paddingValues.calculateBottomPadding())
                        )
                    }
                },
                bottomSheetStickyContent =  {
                    SecondaryButton(
                        buttonText = stringResource(R.string.cert_details_renew_sheet_dismiss),
                        debouncer = debouncer,
                        onClick = {
                            coroutineScope.launch {
                                bottomSheetState.hide()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            ) { paddingValues ->
                val sections = when (isAuthCert) {
                    // Fetched again on every recomposition of the content.
                    true -> viewModel.getAuthSections()
                    false -> viewModel.getDigitalIdSections()
                }

                LazyColumn(
                    contentPadding = paddingValues,
                ) {
                    item {
                        NdiCertDetailsHeader(isAuthCert)
                    }
                    // Sections appear only when the first flag is true and the list is non-null;
                    // for example, (false, list) or (true, null) leaves just the header and
                    // footer.
                    sections?.let { uiModel ->
                        if (uiModel.first && uiModel.second != null) {
                            // The index is used only to skip the gap after the last section; three
                            // sections get two spacers.
                            itemsIndexed(uiModel.second!!) { index, section ->
                                NdiCertDetailsSection(
                                    sectionDetails = section,
                                    debouncer = debouncer,
                                )
                                // No spacing after the last section
                                if (index != uiModel.second!!.lastIndex) {
                                    Spacer(
                                        modifier = Modifier.height(
                                            getSpacing(
                                                MaterialTheme
                                            ).spacing05
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The footer item is always added, so the bottom space appears for both
                    // certificate types.
                    item {
                        // Revocation is offered only for the non-auth certificate.
                        if (!isAuthCert) {
                            Spacer(
                                modifier = Modifier.height(
                                    getSpacing(
                                        MaterialTheme
                                    ).spacing03
                                )
                            )
                            // Always passes CERT_TYPE_DOC_SIGN, because this button only exists in
                            // the non-auth branch.
                            TertiaryButton(
                                modifier = Modifier.padding(horizontal = getSpacing(MaterialTheme).spacing07),
                                buttonText = stringResource(id = R.string.cert_details_revoke_button),
                                buttonTextAlign = TextAlign.Start,
                                debouncer = debouncer,
                                onClick = {
                                    val args = CertRevocationConfirmationFragmentArgs(
                                        CertType.CERT_TYPE_DOC_SIGN
                                    )
                                    NavigationDispatcher.dispatch(
                                        findNavController(),
                                        NavigationEvent.NavigateTo(args = args)
                                    )
                                }
                            )
                        }
                        Spacer(
                            modifier = Modifier.height(
                                getSpacing(
                                    MaterialTheme
                                ).spacing06
                            )
                        )
                    }
                }
            }
        } else {
            // Shown until authenticatedState sets the flag, and shown again after
            // notAuthenticatedState.
            LocalAuthenticationLoadingScreen()
        }
    }

    /**
     * Shared by the sheet link and the explainer result, so both routes dispatch the same renewal
     * event through NavigationDispatcher.
     */
    private fun renewCertificate() {
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.RenewCertificate()
        )
    }
}
