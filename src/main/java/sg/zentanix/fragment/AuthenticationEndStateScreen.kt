/*
 * Builds the final screen of an authentication flow. AuthenticationEndStateScreen maps the
 * AuthState to a heading, description, background colour and icon; for a missing reference it also
 * checks the AuthMode. It formats the supplied timestamp with the locale's date-time pattern and
 * hands everything, plus the button text and click callback, to NotificationDrawerScreen.
 * LoginEServiceName fills the drawer's content slot with a label, a logo chosen from the payload's
 * client_identifier, and the payload's display name. The caller owns showAnimation, and this
 * screen switches it on once when it first composes.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.annotation.StringRes
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import common.formatWith
import o.LocaleUtils
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.components.screens.LabelItemRoundedCornerWrapper
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.AuthMode
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel
import o.AppResources

/**
 * Every value shown comes from the parameters or resources, so recomposing with a new
 * authConsentState or currentTime redraws the drawer with new text. errorCode defaults to null and
 * goes to formatWith only in the failure descriptions; the success text never uses it.
 */
@Composable
internal fun AuthenticationEndStateScreen(
    authConsentState: AuthenticationVerifyFragmentViewModel.AuthState,
    authMode: AuthMode,
    errorCode: String? = null,
    authPayload: AuthTokenPayload,
    currentTime: Long,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    @StringRes buttonTextRes: Int,
    buttonClick: () -> Unit,
) {
    // Keyed on Unit, so this runs only on the first composition, not on recomposition. Nothing is
    // reset when the screen leaves composition, so the caller's showAnimation keeps targetState
    // true afterwards.
    DisposableEffect(Unit) {
        // View is created. Start the animation
        showAnimation.targetState = true
        onDispose { }
    }

    // These start as the success text, colours and icon. Any AuthState not listed below falls
    // to the no-op branch and shows this success screen unchanged.
    var heading = stringResource(AppResources.string.authSuccessTitle)
    var subHeading = stringResource(AppResources.string.authSuccessDescription)
    var backgroundColor = MaterialTheme.extraColors.successBackground
    // Holds a drawable resource id, later passed to NotificationDrawerScreen as
    // animatedVectorDrawable.
    var iconHostColor = R.drawable.img_success
    // Every listed state switches to errorBackground and img_error. AUTHENTICATION_FAIL and
    // THREAT_DETECTED show identical generic failure text, while AUTHENTICATION_FAIL_RESET has its
    // own title and description.
    when (authConsentState) {
        AuthenticationVerifyFragmentViewModel.AuthState.AUTH_REF_NOT_FOUND -> {
            backgroundColor = MaterialTheme.extraColors.errorBackground
            iconHostColor = R.drawable.img_error
            // Only a missing reference treats step-up authentication differently; any other
            // AuthMode gets the same generic failure text as AUTHENTICATION_FAIL.
            when (authMode) {
                AuthMode.STEP_UP_AUTH -> {
                    heading = stringResource(AppResources.string.stepUpAuthRefNotFoundTitle)
                    subHeading = stringResource(AppResources.string.stepUpAuthRefNotFoundDescription).formatWith(errorCode)
                }

                else -> {
                    heading = stringResource(AppResources.string.authFailTitle)
                    subHeading = stringResource(AppResources.string.authFailDescription).formatWith(errorCode)
                }
            }
        }

        AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_FAIL -> {
            heading = stringResource(AppResources.string.authFailTitle)
            subHeading = stringResource(AppResources.string.authFailDescription).formatWith(errorCode)
            backgroundColor = MaterialTheme.extraColors.errorBackground
            iconHostColor = R.drawable.img_error
        }

        AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_FAIL_RESET -> {
            backgroundColor = MaterialTheme.extraColors.errorBackground
            iconHostColor = R.drawable.img_error
            heading = stringResource(AppResources.string.authFailResetTitle)
            subHeading = stringResource(AppResources.string.authFailResetDescription).formatWith(errorCode)
        }

        AuthenticationVerifyFragmentViewModel.AuthState.THREAT_DETECTED -> {
            heading = stringResource(AppResources.string.authFailTitle)
            subHeading = stringResource(AppResources.string.authFailDescription).formatWith(errorCode)
            backgroundColor = MaterialTheme.extraColors.errorBackground
            iconHostColor = R.drawable.img_error
        }

        else -> {
            /*no-op*/
        }
    }
    // currentTime comes from the caller rather than being read here, so the footer shows the
    // moment the caller chose and stays the same across recompositions. The pattern is a string
    // resource, and the locale comes from the current configuration.
    val footerDateTime = DateFormatter.format(
        currentTime,
        stringResource(AppResources.string.dateTimeFormat),
        LocaleUtils.getLocale(LocalContext.current.resources.configuration)
    )

    val buttonText = stringResource(buttonTextRes)
    // Passed as the drawer's BoxScope content slot, so the e-service block is laid out inside the
    // drawer rather than at this level.
    val footerHost: @Composable BoxScope.() -> Unit = { LoginEServiceName(authPayload) }
    NotificationDrawerScreen(
        headerText = heading,
        descText = subHeading,
        dateTimeText = footerDateTime,
        content = footerHost,
        buttonText = buttonText,
        mutableTransitionState = showAnimation,
        backgroundColor = backgroundColor,
        animatedVectorDrawable = iconHostColor,
        debouncer = debouncer,
        buttonOnClick = { buttonClick() }
    )
}

/**
 * Shows which e-service the sign-in was for: a label above a row holding the service logo and its
 * display name, all inside a rounded-corner wrapper.
 */
@Composable
fun LoginEServiceName(authPayload: AuthTokenPayload) {
    LabelItemRoundedCornerWrapper {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(AppResources.string.loginEServiceLabel),
                modifier = Modifier
                    .padding(
                        bottom = MaterialTheme.spacing.spacing02
                    ),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.extraTypography.labelLarge
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A non-blank client_identifier is upper-cased into the logo path, so abc requests
                // ABC.png. A null or blank value uses the local placeholder drawable instead. The
                // same placeholder is shown while loading and on error, so a logo that fails to
                // load looks the same as having no identifier.
                UniversalImage(
                    image = authPayload.client_identifier?.let { ci ->
                        if (ci.isNotBlank()) "https://cdn.example/logo/${ci.uppercase()}.png" else R.drawable.eservice_logo_placeholder
                    } ?: R.drawable.eservice_logo_placeholder,
                    modifier = Modifier
                        .padding(top = MaterialTheme.spacing.spacing01)
                        .size(MaterialTheme.spacing.spacing06)
                        .fillMaxWidth()
                        .background(
                            color = Color.BrandWhite,
                            shape = ExtraShapes.shapes.squircle
                        ),
                    imageModifier = Modifier.fillMaxSize(),
                    imageContentScale = ContentScale.FillWidth,
                    imagePadding = PaddingValues(MaterialTheme.spacing.spacing02),
                    placeHolderImage = R.drawable.eservice_logo_placeholder,
                    errorImage = R.drawable.eservice_logo_placeholder,
                    contentDescription = "",
                )
                // Start padding keeps the name clear of the logo; the text comes from
                // getDisplayName on the payload.
                Text(
                    text = authPayload.getDisplayName(""),
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.spacing03),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.extraTypography.h6Bold
                )
            }
        }
    }
}
