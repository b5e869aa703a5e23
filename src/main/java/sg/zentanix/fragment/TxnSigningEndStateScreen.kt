/*
 * Renders the end state of transaction signing in a notification drawer and returns the transition
 * state it was given. A success title, message, background and icon are set first; the two failure
 * states replace them and format errorCode into the message. A localized last-updated stamp built
 * from timeInMilli is shown with them. The close button calls modalDismiss.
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
import common.formatWith
import common.currentLocale

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DigitalSignState
import o.AppResources
import resources.ResourceIds

@Composable
fun txnSigningEndStateScreen(
    digitalSignState: DigitalSignState,
    errorCode: String? = null, timeInMilli : Long,
    debouncer: DebouncedClickCallback,
    viewState: MutableTransitionState<Boolean>, modalDismiss: () -> Unit
): MutableTransitionState<Boolean> {
    // Keyed on Unit, so it runs once when the screen enters composition. It sets targetState to
    // true so the drawer animates in, and does nothing on dispose.
    DisposableEffect(Unit) {
        viewState.targetState = true
        onDispose {
        }
    }
    var title = stringResource(id = AppResources.StringIds.txn_signing_success_title)
    var message = stringResource(id = AppResources.StringIds.txn_signing_success_message)
    val strLastUpdateDate = stringResource(id = AppResources.StringIds.last_updated_format)
    val configuration = LocalContext.current.resources.configuration
    val locale = configuration.currentLocale()
    // The timestamp is formatted with the localized last-updated pattern and the current
    // configuration's locale.
    val lastUpdatedDate = DateFormatter.format(timeInMilli, strLastUpdateDate, locale)

    var colorBg = getExtraColors(MaterialTheme).successBackground
    var iconId = ResourceIds.ColorIds.success
    // Every state other than these two keeps the success texts and colors.
    when (digitalSignState) {
        DigitalSignState.DIGITAL_SIGN_FAILED_404 -> {
            title = stringResource(id = AppResources.StringIds.txn_signing_failed_title)
            // errorCode is inserted into the failure message. It defaults to null when the caller
            // omits it.
            message = stringResource(id = AppResources.StringIds.txn_signing_failed_message).formatWith(errorCode)
            colorBg = getExtraColors(MaterialTheme).errorBackground
            iconId = ResourceIds.ColorIds.error
        }
        DigitalSignState.DIGITAL_SIGN_FAILUED_FATAL_RESET -> {
            title = stringResource(id = AppResources.StringIds.txn_signing_reset_title)
            message = stringResource(id = AppResources.StringIds.txn_signing_reset_message).formatWith(errorCode)
            colorBg = getExtraColors(MaterialTheme).errorBackground
            iconId = ResourceIds.ColorIds.error
        }
        else -> {

        }
    }
    val closeBtnText = stringResource(id = AppResources.StringIds.close)
    NotificationDrawerScreen(
        headerText = title,
        descText = message,
        dateTimeText = lastUpdatedDate,
        buttonText = closeBtnText,
        mutableTransitionState = viewState,
        backgroundColor = colorBg,
        animatedVectorDrawable = iconId,
        debouncer = debouncer,
        buttonOnClick = { modalDismiss() })
    // The same MutableTransitionState object is returned, so the caller can watch its current
    // state to see when the drawer has finished animating.
    return viewState
}
