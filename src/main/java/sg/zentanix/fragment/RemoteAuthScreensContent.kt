/*
 * Draws the body of the remote authentication flow for one screen state at a time. It reads the
 * authorisation response and state from the fragment's view model and the user details from the
 * activity view model. Title and menu changes go back to the host through the shared title state
 * and the updateMenuItems callback. invoke branches on the RemoteAuthScreens value to a consent
 * screen, a loading screen, an end-state screen or an illustration page, and any other value draws
 * nothing. Button actions go through fragment.debouncer, and most of them end in
 * fragment.handleBackPress.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import common.DialogFactory
import common.ErrorCodes
import o.LocaleUtils
import common.NavigationDispatcher
import common.NavigationEvent
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel
import o.AppResources.StringIds
import resources.ResourceIds

/**
 * Content composable for all screens in the Remote Authentication flow.
 *
 * Each screen corresponds to a different remote authorization state:
 * - CONSENT_DRAWER: Displays consent drawer with scope descriptions and actions
 * - CONSENTING_LOADING: Loading screen while processing consent
 * - NOTIFICATION_DRAWER: Shows authorization success/failure notification
 * - ILLUSTRATION_PAGE: Illustration page with a back action and a contact-us action
 */
internal class RemoteAuthScreensContent(
    private val topAppBarTitle: MutableState<String>,
    private val fragment: RemoteAuthFragment,
    private val updateMenuItems: (List<MenuItem>) -> Unit,
    private val uiState: RemoteAuthFragmentViewModel.UiState,
    private val padding: PaddingValues,
    private val showAnimation: MutableTransitionState<Boolean>,
    private val scheduledScreenTimeout: MutableState<Boolean>,
    private val scheduleScreenTimeout: () -> Unit,
) {

    /**
     * Title and menu are written during composition, so they are written again each time a branch
     * recomposes. The illustration branch writes neither, so it keeps whatever title and menu the
     * previous screen set.
     */
    @Composable
    fun invoke(scaffoldContentScope: AnimatedContentScope, screenType: RemoteAuthScreens) {
        when (screenType) {
            RemoteAuthScreens.CONSENT_DRAWER -> {
                // Set the top bar title and menu
                topAppBarTitle.value = stringResource(StringIds.consentTitle)
                
                // The response is fetched again for each field below rather than held once, and
                // every field falls back when the response is null.
                val response = fragment.viewModel.remoteAuthResponse()
                // notesUrl is stored on the fragment before the menu is chosen. A null response
                // stores null, and a null, empty or whitespace-only URL selects the menu built
                // with hasNotesUrl = false.
                fragment.notesUrl = response?.notesUrl
                
                // Update menu based on whether notesUrl exists
                if (!fragment.notesUrl.isNullOrBlank()) {
                    updateMenuItems(fragment.createMenu(hasNotesUrl = true))
                } else {
                    updateMenuItems(fragment.createMenu(hasNotesUrl = false))
                }
                
                val logoUrl = fragment.viewModel.remoteAuthResponse()?.logoUrl
                // Only UiState.LOADING sets the loading flag, so every other state renders the
                // consent screen in its non-loading form.
                val isLoading = uiState == RemoteAuthFragmentViewModel.UiState.LOADING
                // A missing response, partner or entityname gives an empty string, and context and
                // terms fall back the same way.
                val entityname =
                    fragment.viewModel.remoteAuthResponse()
                        ?.partner
                        ?.entityname
                        ?: ""
                val context = fragment.viewModel.remoteAuthResponse()?.context ?: ""
                val terms = fragment.viewModel.remoteAuthResponse()?.terms ?: ""
                val profileImage = fragment.activityViewModel.photoOrDefault
                val userFullName = fragment.activityViewModel.userName
                // Only each scope's desc text reaches the screen, and a null response or null
                // scopes gives an empty list.
                val scopes = fragment.viewModel.remoteAuthResponse()?.scopes?.map { it.desc } ?: emptyList()
                val shouldHideInfo = fragment.activityViewModel.getAlwaysHideIdCardsFlow()
                val shouldMaskInfo = fragment.activityViewModel.nameMaskFlow
                val debouncer = fragment.debouncer

                // Arguments are positional, so their order must match the parameter order of
                // RemoteAuthLoadingConsentScreen. The lambda writes the user's hide choice back
                // into alwaysHideIdCardsFlow, which shouldHideInfo was read from.
                RemoteAuthLoadingConsentScreen(
                    padding,
                    logoUrl,
                    isLoading,
                    entityname,
                    context,
                    terms,
                    profileImage,
                    userFullName,
                    shouldHideInfo,
                    shouldMaskInfo,
                    { fragment.activityViewModel.alwaysHideIdCardsFlow.value = it },
                    scopes,
                    debouncer,
                    OpenUrlHandler(fragment),
                    PinOrRejectHandler(fragment),
                )
            }
            RemoteAuthScreens.CONSENTING_LOADING -> {
                // The title is cleared and the menu is built without the notes entry, whatever
                // notesUrl is stored on the fragment.
                topAppBarTitle.value = ""
                updateMenuItems(fragment.createMenu(hasNotesUrl = false))
                IndeterminateLoadingScreen(
                    drawableResId = R.drawable.loading_indicator,
                    loadingText = stringResource(StringIds.consentingLoading),
                )
            }
            RemoteAuthScreens.NOTIFICATION_DRAWER -> {
                // This runs every time this branch composes, not only once when the screen is
                // first shown.
                scheduleScreenTimeout()
                topAppBarTitle.value = ""
                updateMenuItems(fragment.createMenu(hasNotesUrl = false))
                // The result is true only when uiState is SUCCESS. With no remember key, the
                // derived state is created once at this position in the composition.
                val isAuthSuccessful =
                    remember {
                        derivedStateOf {
                            uiState == RemoteAuthFragmentViewModel.UiState.SUCCESS
                        }
                    }

                // The second element of endStateDetails is cast safely, so a null or non-String
                // value passes null as errorCodeStr.
                val appName = fragment.viewModel.endStateDetails().second as? String

                // authTimestamp is formatted with the localised date pattern, using the locale
                // taken from the current configuration. Because of this, the shown date follows
                // the device language.
                val currentDate =
                    DateFormatter.format(
                        fragment.viewModel.authTimestamp(),
                        stringResource(StringIds.endStateDatePattern),
                        LocaleUtils.getLocale(LocalContext.current.resources.configuration),
                    )

                // The backToDashboard navigation argument only chooses the button label. Either
                // way the button calls handleBackPress.
                val buttonText =
                    if (fragment.args.backToDashboard) {
                        stringResource(StringIds.backToDashboard)
                    } else {
                        stringResource(StringIds.close)
                    }

                RemoteAuthEndStateScreen(
                    success = isAuthSuccessful.value,
                    remoteAuthUiState = uiState,
                    errorCodeStr = appName,
                    endStateDateTime = currentDate,
                    buttonText = buttonText,
                    debouncer = fragment.debouncer,
                    showAnimation = showAnimation,
                ) {
                    // This trailing lambda is the end-state screen's button action.
                    fragment.handleBackPress()
                }
            }
            RemoteAuthScreens.ILLUSTRATION_PAGE -> {
                // Only the top scaffold padding is applied here, so the other padding sides are
                // left to the page itself.
                IllustrationPageScreen(
                    modifier = Modifier.padding(top = padding.calculateTopPadding()),
                    imageAsset = R.drawable.img_remote_auth_ineligible,
                    contentDescription = stringResource(StringIds.illustrationSubtitle),
                    textContent = ComposableSingletonsRemoteAuthFragment.titleAndDescriptionText,
                    buttonContent = {
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(ResourceIds.DimenIds.horizontalMargin)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Close returns through the same back handling as the end-state
                            // button.
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(StringIds.close),
                                debouncer = fragment.debouncer,
                                onClick = {
                                    fragment.handleBackPress()
                                },
                            )
                            // The spacer keeps the two stacked buttons apart by the shared button
                            // spacing dimension.
                            Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.buttonSpacing)))
                            // Contact-us looks up the NavController from the fragment and builds
                            // nav options with an empty configuration block. It then dispatches a
                            // ContactUs event whose arguments carry the error code formatted by
                            // ErrorCodes.
                            TertiaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(StringIds.contactUs),
                                debouncer = fragment.debouncer,
                                onClick = {
                                    val appNavGraph =
                                        NavHostFragment.findNavController(fragment)
                                    val direction =
                                        DialogFactory.buildUponRightInLeftOutNavOptions { }
                                    val errorCode = ErrorCodes.format("881", "FN000")

                                    NavigationDispatcher.dispatch(
                                        appNavGraph,
                                        NavigationEvent.ContactUs(
                                            direction,
                                            ContactUsFragmentArgs(errorCode = errorCode),
                                        ),
                                    )
                                },
                            )
                        }
                    },
                )
            }
            else -> Unit
        }
    }
}
