/*
 * Shows the last screen of a document-signing flow as a notification drawer. Title, message,
 * background and icon start as the success set and are overwritten for the two failure states. The
 * date line formats currentTime with a pattern taken from string resources. A one-time effect sets
 * showAnimation to true so the drawer animates in, and the button passes taps on to buttonClick.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import o.LocaleUtils
import common.withErrorCode
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DigitalSignState
import o.AppResources

/**
 * errorCode is read only by the two failure branches, and every other state ignores it.
 */
@Composable
internal fun DocSigningEndStateScreen(
    signingState: DigitalSignState,
    errorCode: String? = null,
    currentTime: Long,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit
) {
    var titleText = stringResource(AppResources.StringIds.ds_sign_success_title)
    var messageText = stringResource(AppResources.StringIds.ds_sign_success_message)
    val buttonText = stringResource(AppResources.StringIds.ds_sign_button_text)
    val dateFormat: String = stringResource(AppResources.StringIds.ds_sign_date_format)

    // The pattern comes from resources and the locale from the current configuration, so the
    // timestamp follows the device language; it is recomputed on every recomposition.
    val dateTimeString = DateFormatter.formatDate(
        currentTime,
        dateFormat,
        LocaleUtils.getLocale(LocalContext.current.resources.configuration)
    )
    var backgroundColor = MaterialTheme.extraColors.successBackground
    var icon: Int = R.drawable.ic_sign_success

    // For example, DIGITAL_SIGN_FAILED_404 swaps in the failed title and a message with the error
    // code attached, plus the error background and error icon.
    when (signingState) {
        DigitalSignState.DIGITAL_SIGN_FAILED_404 -> {
            titleText = stringResource(AppResources.StringIds.ds_sign_failed_title)
            messageText = stringResource(
                    AppResources.StringIds.ds_sign_failed_message
                ).withErrorCode(errorCode.orEmpty())
            backgroundColor = MaterialTheme.extraColors.errorBackground
            icon = R.drawable.ic_sign_error
        }

        DigitalSignState.DIGITAL_SIGN_FAILUED_FATAL_RESET -> {
            titleText = stringResource(AppResources.StringIds.ds_sign_fatal_reset_title)
            messageText = stringResource(
                    AppResources.StringIds.ds_sign_fatal_reset_message
                ).withErrorCode(errorCode.orEmpty())
            backgroundColor = MaterialTheme.extraColors.errorBackground
            icon = R.drawable.ic_sign_error
        }

        // Other states keep the success defaults
        else -> {}
    }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition; onDispose leaves targetState as it is.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose { }
    }

    NotificationDrawerScreen(
        headerText = titleText,
        descText = messageText,
        dateTimeText = dateTimeString,
        debouncer = debouncer,
        mutableTransitionState = showAnimation,
        buttonText = buttonText,
        backgroundColor = backgroundColor,
        animatedVectorDrawable = icon,
        buttonOnClick = { buttonClick() }
    )

}
