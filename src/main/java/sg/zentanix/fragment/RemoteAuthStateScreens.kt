/*
 * Two Compose screens for a remote authorization flow: a consent screen and a result screen. The
 * consent screen builds an ordered list of ConsentContentItem entries and hands it to
 * StickyHeaderConsentScreen. That screen shows the content and the accept/decline bar only once
 * loading is false. The result screen picks its header text, sub-message and colors from the
 * success flag and the UiState. It starts its enter animation through the caller's
 * MutableTransitionState and renders everything in NotificationDrawerScreen. User actions reach
 * the caller only through the click callbacks, and each one is passed the same debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.graphics.Bitmap
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import common.formatWith
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.TextLabelItem
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel
import o.AppResources
import resources.ResourceIds

@Composable
internal fun RemoteAuthLoadingConsentScreen(
    padding: PaddingValues,
    logo: Any? = null,
    loadingState: Boolean,
    remoteAuthEntityName: String?,
    remoteAuthContext: String?,
    remoteAuthTerms: String?,
    profileImage: Bitmap?,
    username: String?,
    shouldHideInfo: StateFlow<Boolean>,
    shouldMaskInfo: StateFlow<Boolean>,
    eyeIconClick: (isMaskInfo: Boolean) -> Unit,
    remoteAuthScopes: List<String>,
    debouncer: DebouncedClickCallback,
    hyperlinkClick: (url: String) -> Unit,
    buttonClick: (isPositive: Boolean) -> Unit
){

    // The list is rebuilt on every recomposition, and the order of the appends below is the order
    // in which items are displayed.
    val items = mutableListOf<ConsentContentItem>()

    items+=ConsentContentItem.SpacerItem(modifier = Modifier
        .fillMaxWidth()
        .height(MaterialTheme.spacing.spacing03)
        .background(MaterialTheme.colors.background))

    items+= ConsentContentItem.LogoItem(logo = logo)

    items+=ConsentContentItem.SpacerItem(modifier = Modifier
        .fillMaxWidth()
        .height(MaterialTheme.spacing.spacing05)
        .background(MaterialTheme.colors.background))

    // A null entity name becomes an empty string, but the purpose text below is passed through
    // even when it is null.
    items += ConsentContentItem.ServiceNameItem(
        serviceName = remoteAuthEntityName.orEmpty()
    )

    items += ConsentContentItem.PurposeItem(
        purposeText = remoteAuthContext
    )

    items+=ConsentContentItem.SpacerItem(modifier = Modifier
        .fillMaxWidth()
        .height(MaterialTheme.spacing.spacing07)
        .background(MaterialTheme.colors.background))

    // This spacer has no width or background modifier and follows straight after the previous
    // spacer, so the gap is spacing07 twice.
    items += ConsentContentItem.SpacerItem(
        modifier = Modifier.height(MaterialTheme.spacing.spacing07)
    )

    items += ConsentContentItem.HeaderItem(
        header = stringResource(id = AppResources.string.remote_auth_consent_header)
    )
    // The default spacer is used here, with no modifier supplied.
    items += ConsentContentItem.SpacerItem()

    // The mask and hide flows are passed through unchanged, so the user item reacts to changes the
    // caller emits; eyeIconClick reports the requested mask state back.
    items += ConsentContentItem.UserItem(
        labelTitle = stringResource(id = AppResources.string.remote_auth_consent_user_title),
        userName = username.orEmpty(),
        userPhoto = profileImage,
        shouldMaskInfo = shouldMaskInfo,
        shouldHideInfo = shouldHideInfo,
        eyeIconClick = eyeIconClick

    )

    items += ConsentContentItem.SpacerItem()

    // Each scope string becomes one TextLabelItem, so an empty scope list still adds the labelled
    // item, just with no entries.
    items += ConsentContentItem.IndexedListItem(
        labelTitle = stringResource(id = AppResources.string.remote_auth_consent_scopes_header),
        indexedListValue = remoteAuthScopes.map {
            TextLabelItem(text = it)
        }
    )

    items += ConsentContentItem.SpacerItem()

    // Null terms become an empty hyperlink string.
    items += ConsentContentItem.HyperlinkItem(
        hyperlink = remoteAuthTerms.orEmpty(),
        debouncer = debouncer,
        hyperlinkClick = hyperlinkClick
    )

    items += ConsentContentItem.SpacerItem(
        modifier = Modifier.height(MaterialTheme.spacing.spacing09)
    )

    // Only the top inset of padding is applied, and the bottom, start and end values are ignored.
    StickyHeaderConsentScreen(
        modifier = Modifier
            .padding(top = padding.calculateTopPadding()),
        loading = loadingState,
        bottomButtonBarContent = {
            if (!loadingState)
                ConsentButtonsBar(
                    modifier = Modifier.fillMaxWidth(),
                    negativeButtonText = stringResource(id = AppResources.string.remote_auth_negative_button),
                    positiveButtonText = stringResource(id = AppResources.string.remote_auth_positive_button),
                    debouncer = debouncer,
                    buttonOnClick = { buttonClick(it) }
                )
        }
    ) {
        // While loading, nothing is added to the content, so the list built above is unused until
        // loadingState turns false.
        if (!loadingState)
            consentScreenContent(items)

    }

}

@Composable
fun RemoteAuthEndStateScreen(
    success: Boolean,
    remoteAuthUiState: RemoteAuthFragmentViewModel.UiState? = null,
    errorCodeStr: String? = null,
    endStateDateTime:String?=null,
    buttonText:String,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit

){

    // Keyed on Unit, this runs once when the screen enters composition and sets targetState to
    // true so the enter animation plays. onDispose is empty, so the target stays true after the
    // screen leaves.
    DisposableEffect(Unit) {
        // Trigger an enter animation by changing the target state
        showAnimation.targetState = true

        onDispose {
        }
    }

    // The success strings and colors are the defaults, and they are overwritten only when success
    // is false.
    var details = stringResource(id = AppResources.string.remote_auth_success_main)
    var statusMessage = stringResource(id = AppResources.string.remote_auth_success_sub)
    var statusBackgroundRes = MaterialTheme.extraColors.successBackground
    var statusTextColorRes = ResourceIds.color.status_success

    if (!success){

        // A null UiState, or any state other than REJECT and FAILED_FATAL_RESET, falls into the
        // generic failure texts.
        when(remoteAuthUiState){
            RemoteAuthFragmentViewModel.UiState.REJECT -> {
                details = stringResource(id = AppResources.string.remote_auth_rejected_main)
                // A rejection shows only the header, with an empty sub-message.
                statusMessage=""
            }

            RemoteAuthFragmentViewModel.UiState.FAILED_FATAL_RESET -> {
                details = stringResource(id = AppResources.string.remote_auth_fatal_reset_main)
                // errorCodeStr is substituted into the fatal-reset message through formatWith.
                statusMessage = stringResource(id = AppResources.string.remote_auth_fatal_reset_sub).formatWith(errorCodeStr)
            }
            else -> {
                details = stringResource(id = AppResources.string.remote_auth_failed_main)
                statusMessage =  stringResource(id = AppResources.string.remote_auth_failed_sub)
            }
        }
        // Error colors apply to every failure, including a user rejection.
        statusBackgroundRes = MaterialTheme.extraColors.errorBackground
        statusTextColorRes = ResourceIds.color.status_error
    }

    // The date-time text may be null because the parameter defaults to null.
    NotificationDrawerScreen(
        headerText = details,
        descText = statusMessage,
        dateTimeText = endStateDateTime,
        buttonText = buttonText,
        debouncer = debouncer,
        mutableTransitionState = showAnimation,
        backgroundColor = statusBackgroundRes,
        buttonOnClick = { buttonClick.invoke() },
    )

}
