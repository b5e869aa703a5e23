/*
 * Renders the body of the QR authentication consent flow for one AuthStep, animating between steps
 * with AnimatedContent and AuthConsentTransitionSpec. The caller supplies the fragment, the QR
 * auth response and shared Compose state. Each branch delegates to a screen composable on the
 * fragment, forwarding the loading and expiry pair, the dialog transition state or the timeout
 * flag as that screen needs. The two cancel steps also schedule a screen timeout before drawing
 * the notification drawer, and any step not listed renders nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.model.QrAuthResponse
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel.AuthStep
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel.AuthStep.*

internal class AuthConsentContent(
    private val authConsentUIState: AuthStep,
    private val fragment: QrAuthenticationFragment,
    private val response: QrAuthResponse,
    private val loadingLoadedExpiryState: MutableState<Pair<QrAuthenticationFragment.LoadingExpiryState, AuthTokenPayload>>,
    private val animationState: MutableTransitionState<Boolean>,
    private val scheduledScreenTimeoutState: MutableState<Boolean>
) {
    // Must run inside a composition. The step shown comes from the constructor value, so showing a
    // different step means composing an instance built with that step.
    @Composable
    fun Content() {
        AnimatedContent(
            targetState = authConsentUIState,
            transitionSpec = AuthConsentTransitionSpec,
            label = "acAuthConsentUIState"
        ) { targetState ->
            when (targetState) {
                ScamLoading -> {
                    // The button flag survives configuration changes through rememberSaveable and
                    // starts false, so the inactive title and description show first; once it
                    // turns true, both switch to the active strings.
                    val scamLoadingBtnState = rememberSaveable { mutableStateOf(false) }
                    fragment.ScamLoadingScreen(
                        title = if (scamLoadingBtnState.value) stringResource(R.string.scam_loading_title_active)
                        else stringResource(R.string.scam_loading_title),
                        desc = if (scamLoadingBtnState.value) stringResource(R.string.scam_loading_desc_active)
                        else stringResource(R.string.scam_loading_desc),
                        scamLoadingBtnState,
                        response.authRequestState
                    )
                }

                // These three steps share one scaffold screen, which receives the current step to
                // tell them apart.
                AuthConsent,
                AuthConsentWithPreConsent,
                PreConsentAccepted -> {
                    fragment.ScaffoldAuthConsentScreen(loadingLoadedExpiryState, targetState)
                }

                PreConsentCancel -> {
                    // This is called directly in the composable body, so it runs again on every
                    // recomposition of this branch, with the shared timeout flag passed through.
                    fragment.scheduleScreenTimeout(scheduledScreenTimeoutState)
                    // The description is HTML text whose links go to ConsentLinkClickListener,
                    // with the fragment's debouncer passed along.
                    fragment.ConsentNotificationDrawerScreen(
                        title = stringResource(R.string.consent_notification_title),
                        headerDesc = {
                            TextFromHtml(
                                modifier = Modifier.fillMaxWidth(),
                                receiver = MaterialTheme.extraColors.secondaryOnSurface,
                                linkColor = MaterialTheme.colors.primary,
                                textStyle = MaterialTheme.typography.body1,
                                linkClickListener = ConsentLinkClickListener(fragment),
                                text = stringResource(R.string.pre_consent_cancel_desc),
                                debouncer = fragment.debouncer
                            )
                        },
                        dialogAnimationState = animationState
                    )
                }

                AuthUserCancel -> {
                    fragment.scheduleScreenTimeout(scheduledScreenTimeoutState)
                    // Unlike the pre-consent cancel drawer, the header names the e-service from
                    // the view model's auth token payload and stays empty when that payload is
                    // null.
                    fragment.ConsentNotificationDrawerScreen(
                        title = stringResource(R.string.consent_notification_title),
                        headerDesc = {
                            // Reads the auth token payload from the view model through its generated dispatcher
                            val viewModel = fragment.viewModel
                            (QrAuthenticationFragmentViewModel.dispatch(
                                arrayOf<Any?>(viewModel),
                                -925683593,
                                925683601,
                                System.identityHashCode(viewModel)
                            ) as AuthTokenPayload?)
                                ?.let { authTokenPayload: AuthTokenPayload ->
                                    LoginEServiceName(
                                        authTokenPayload
                                    )
                                }
                        },
                        warningIconColor = fragment.viewModel.getElapsedMillis(),
                        warningText = R.color.auth_user_cancel_color,
                        dialogAnimationState = animationState
                    )
                }

                else -> {}
            }
        }
    }
}
