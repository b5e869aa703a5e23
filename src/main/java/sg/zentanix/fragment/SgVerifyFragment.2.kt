package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import o.AppResources
import resources.ResourceIds
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.core.ui.theme.extraColors

@Composable
internal fun SgVerifyConsentLoadingScreen(
    padding: PaddingValues,
    loadingState: Boolean,
    listOfContentItem: List<ConsentContentItem>,
    debouncer: DebouncedClickCallback,
    buttonClick: (Boolean) -> Unit,
) {
    // Only the top inset from padding is applied; the other sides are ignored.
    StickyHeaderConsentScreen(
        fragmentWrapperContainerModifier = Modifier.padding(top = padding.calculateTopPadding()),
        isLoading = loadingState,
        headerContent = {
            // The consent buttons stay hidden while loading
            if (!loadingState) {
                ConsentButtonsBar(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonText = stringResource(R.string.consentPrimaryButton),
                    primaryButtonIcon = AppResources.DrawableIds.consentPrimaryButtonIcon,
                    secondaryButtonText = stringResource(R.string.consentSecondaryButton),
                    secondaryButtonIcon = AppResources.DrawableIds.consentSecondaryButtonIcon,
                    debouncer = debouncer,
                    onButtonClick = { buttonClick(it) },
                )
            }
        },
        content = { consentScreenContent(listOfContentItem) },
    )
}

/**
 * End screen of the consent flow. It shows success styling when consentFlowCompleted is true and
 * error styling otherwise. loaderCode is shown as footer text.
 */
@Composable
internal fun sgVerifyEndStateScreen(
    consentFlowCompleted: Boolean,
    isSecondaryUser: Boolean,
    userName: String? = null,
    loaderCode: String,
    actionButtonText: String,
    onConsentFragmentLifecycleEvent: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit,
): MutableTransitionState<Boolean> {
    // Starts the entry animation once the screen is shown
    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs only on first composition and recomposition never restarts
        // the animation; the empty onDispose leaves targetState true after the screen leaves.
        showAnimation.targetState = true
        onDispose { }
    }
    var title = stringResource(R.string.sgVerifySuccessTitle)
    // A null or blank name falls back to the generic success message rather than inserting an
    // empty name.
    var message = if (!userName.isNullOrBlank()) {
        stringResource(R.string.sgVerifySuccessMessageWithName, userName)
    } else {
        stringResource(R.string.sgVerifySuccessMessage)
    }
    var closeScreenBackgroundColour = MaterialTheme.extraColors.successBackground
    var closeScreenOverlayImageRes = ResourceIds.ImageIds.successImage
    // Failure overrides every success default. A secondary user gets a title only, with an empty
    // message.
    if (!consentFlowCompleted) {
        if (isSecondaryUser) {
            title = stringResource(R.string.sgVerifySecondaryUserFailureTitle)
            message = ""
        } else {
            title = stringResource(R.string.sgVerifyFailureTitle)
            message = stringResource(R.string.sgVerifyFailureMessage)
        }
        closeScreenBackgroundColour = MaterialTheme.extraColors.errorBackground
        closeScreenOverlayImageRes = ResourceIds.ImageIds.errorImage
    }
    NotificationDrawerScreen(
        title = title,
        message = message,
        buttonText = actionButtonText,
        footerText = loaderCode,
        showAnimation = showAnimation,
        backgroundColor = closeScreenBackgroundColour,
        imageRes = closeScreenOverlayImageRes,
        debouncer = onConsentFragmentLifecycleEvent,
        onButtonClick = { buttonClick() },
    )
    // Returns the same state object it was given, already targeted at true.
    return showAnimation
}
