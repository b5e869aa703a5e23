/*
 * Draws the body of the verify flow for one target screen during composition and writes the
 * matching top-bar title into state held by the caller. The consent drawer builds an ordered item
 * list and hands it to SgVerifyConsentLoadingScreen, whose button forwards the user's choice to
 * the fragment. The loading screen's text follows the fragment's consent flag. The notification
 * drawer shows an end-state screen with a localised timestamp and a message picked from uiState
 * and app-link checks. Any other screen draws nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import common.AppLinkChecker
import common.CoreResources
import common.DateFormatter
import common.DialogFactory
import o.LocaleUtils
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.TextLabelItem
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.fragment.SgVerifyFragment.SgVerifyScreens
import sg.zentanix.viewModel.SgVerifyFragmentViewModel

/**
 * topAppBarTitle and scheduledScreenTimeoutState are MutableState objects owned by the caller, so
 * values written here are read outside this class. uiState is a snapshot taken when the instance
 * is built.
 */
internal class SgVerifyScreensContent(
    private val topAppBarTitle: MutableState<String>,
    private val fragment: SgVerifyFragment,
    private val padding: PaddingValues,
    private val uiState: SgVerifyFragmentViewModel.UiState,
    private val showAnimation: MutableTransitionState<Boolean>,
    private val scheduledScreenTimeoutState: MutableState<Boolean>,
) {
    /**
     * As an operator, invoke lets the instance be called like a function. Because it runs inside
     * composition, each recomposition rebuilds the item list and assigns the title again.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetScreen: SgVerifyScreens) {
        // Screens not listed fall to else and draw nothing, and the title keeps whatever value was
        // last written.
        when(targetScreen) {
            SgVerifyScreens.CONSENT_DRAWER ->{
                topAppBarTitle.value = stringResource(id = R.string.consentTitle)
                // Insertion order is display order: spacer, logo, spacer, service name, two
                // spacers, header, spacer, user row, spacer, consent list, bottom spacer.
                val screenItems = mutableListOf<ConsentContentItem>().apply {
                    add(
                        ConsentContentItem.SpacerItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(MaterialTheme.spacing.spacing03)
                                .background(MaterialTheme.colors.background)
                        )
                    )
                    add(
                        ConsentContentItem.LogoItem(
                            fallBackLogoResId = CoreResources.ColorIds.fallbackLogo
                        )
                    )
                    add(
                        ConsentContentItem.SpacerItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(MaterialTheme.spacing.spacing05)
                                .background(MaterialTheme.colors.background)
                        )
                    )
                    // Only the first element of serviceNamePair is shown, and a null pair gives an
                    // empty name rather than failing.
                    add(
                        ConsentContentItem.ServiceNameItem(
                            name = fragment.viewModel.serviceNamePair?.first ?: ""
                        )
                    )
                    add(
                        ConsentContentItem.SpacerItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(MaterialTheme.spacing.spacing07)
                                .background(MaterialTheme.colors.background)
                        )
                    )
                    // Unlike the spacers above, this one sets only a height, with no full width
                    // and no background colour.
                    add(
                        ConsentContentItem.SpacerItem(
                            modifier = Modifier
                                .height(MaterialTheme.spacing.spacing07)
                        )
                    )
                    add(
                        ConsentContentItem.HeaderItem(
                            title = stringResource(id = R.string.consentHeader),
                        )
                    )
                    add(
                        ConsentContentItem.SpacerItem(

                        )
                    )
                    // Name and photo are read from activityViewModel on each composition, while
                    // the two flows let the row follow name visibility and the checked state.
                    // Toggling the checkbox calls setConsentChecked with the new value.
                    add(
                        ConsentContentItem.UserItem(
                            title = stringResource(id = R.string.consentUserTitle),
                            userName = fragment.activityViewModel.getUserName(),
                            profileImageBitmap = fragment.activityViewModel.getProfilePhoto(),
                            showUserNameFlow = fragment.activityViewModel.showUserNameFlow,
                            isConsentCheckedFlow = fragment.viewModel.consentCheckedFlow,
                            onItemAction = { isChecked -> fragment.viewModel.setConsentChecked(isChecked) }
                        )
                    )
                    add(
                        ConsentContentItem.SpacerItem(

                        )
                    )
                    // Only the first value of each consent pair becomes a label, so a pair such as
                    // ("Email", x) is shown as TextLabelItem("Email").
                    add(
                        ConsentContentItem.IndexedListItem(
                            title = stringResource(id = R.string.consentItemsTitle),
                            listItems = fragment.viewModel.getConsentItems().map { TextLabelItem(value = it.first) }
                        )
                    )
                    add(
                        ConsentContentItem.SpacerItem(
                            modifier = Modifier
                                .height(MaterialTheme.spacing.spacing09)
                        )
                    )
                }
                // The list is copied with toList before it is passed on. The button is enabled for
                // every uiState except LOADING, and the fragment's debouncer is shared with the
                // end-state screen.
                SgVerifyConsentLoadingScreen(
                    innerPadding = padding,
                    enableButton = uiState != SgVerifyFragmentViewModel.UiState.LOADING,
                    scrollableContentItems = screenItems.toList(),
                    debouncer = fragment.debouncer,
                    onClickButton = { consent -> fragment.onConsentButtonClick(consent) }
                )
            }
            SgVerifyScreens.VERIFY_LOADING -> {
                // The loading and end-state screens both clear the title to an empty string.
                topAppBarTitle.value = ""
                val loadingColor = R.color.loadingIndicator
                // The text depends on fragment.currentConsent: true selects loadingConsentText and
                // false selects loadingNoConsentText.
                IndeterminateLoadingScreen(
                    loadingIndicatorColor = loadingColor,
                    showLoadingText = true,
                    loadingText = stringResource(id = if (fragment.currentConsent) R.string.loadingConsentText else R.string.loadingNoConsentText),
                    loadingTextColor = MaterialTheme.colors.onBackground
                )
            }
            SgVerifyScreens.NOTIFICATION_DRAWER -> {
                topAppBarTitle.value = ""
                // Only SUCCESS sets receivedSuccess and only REJECTED sets receivedError, so any
                // other uiState leaves both false.
                val receivedSuccess = uiState == SgVerifyFragmentViewModel.UiState.SUCCESS
                val receivedError = uiState == SgVerifyFragmentViewModel.UiState.REJECTED
                // The date pattern comes from a string resource and the locale from the current
                // configuration, so both follow the device language when
                // fragment.viewModel.timestamp is formatted.
                val dateTimeString = stringResource(id = R.string.dateTimePattern)
                val formattedDateTime =
                    DateFormatter.format(
                        fragment.viewModel.timestamp,
                        dateTimeString,
                        LocaleUtils.getLocale(LocalContext.current.resources.configuration)
                    )
                // SUCCESS or REJECTED in an app-link activity gives endStateAppLinkMessage,
                // SUCCESS or REJECTED elsewhere gives endStateMessage, and any other state gives
                // endStateDefaultMessage.
                val bodyMessageText =
                    if (receivedSuccess || receivedError) {
                        val activity = fragment.requireActivity()
                        if (AppLinkChecker.isAppLinkActivity(activity)) {
                            stringResource(id = R.string.endStateAppLinkMessage)
                        } else {
                            stringResource(id = R.string.endStateMessage)
                        }
                    } else {
                        stringResource(id = R.string.endStateDefaultMessage)
                    }
                // This check uses fragment.isAppLinkMode, not the activity check above. Success in
                // that mode shows only the app-link dialog, skipping both the timeout and the end
                // screen. A rejection in that mode still reaches the end screen.
                if (fragment.isAppLinkMode && receivedSuccess) {
                    DialogFactory.showAppLinkDialog(fragment.requireActivity())
                } else {
                    // The timeout is scheduled before the end screen is drawn, on each composition
                    // of this branch, and the caller's scheduledScreenTimeoutState is passed
                    // through.
                    fragment.scheduleScreenTimeout(scheduledScreenTimeoutState)
                    // The end screen gets both outcome flags, the view model's reference number,
                    // the chosen message and the formatted time, and its back action calls
                    // fragment.goBackDashboard.
                    sgVerifyEndStateScreen(
                        receivedSuccess,
                        receivedError,
                        fragment.viewModel.referenceNumber,
                        bodyMessageText,
                        formattedDateTime,
                        fragment.debouncer,
                        showAnimation,
                        onNavigateBackToDashboard = { fragment.goBackDashboard() }
                    )
                }
            }
            else -> Unit
        }
    }
}
