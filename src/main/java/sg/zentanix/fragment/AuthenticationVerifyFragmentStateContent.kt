/*
 * Turns each AuthState into a screen: a spinner while pending, end-state screens for success and
 * failure, or an access-blocked screen. Each branch also runs side effects during composition.
 * These include a preferences flag, one-time analytics guarded by the view model's sent flag,
 * recording a failure, and a one-time screen timeout guarded by a shared MutableState. Each end
 * screen gets a button action chosen from the auth mode or app-link status.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import o.EServiceAnalyticsParams
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.model.AuthMode
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel
import o.AppResources

internal class AuthenticationVerifyFragmentStateContent(
    private val spinnerText: MutableState<String>,
    private val fragment: AuthenticationVerifyFragment,
    private val showAnim: MutableTransitionState<Boolean>,
    private val appRedirectingSpinnerText: String,
    private val scheduledScreenTimeoutState: MutableState<Boolean>,
) {
    /**
     * Schedules the screen's time limit once, under this login's reference (an empty one too).
     */
    private fun scheduleScreenTimeout(scheduled: MutableState<Boolean>, fragment: AuthenticationVerifyFragment) {
        // The flag is owned outside this class. It therefore survives new instances created on
        // each crossfade composition, and later compositions skip the call.
        if (!scheduled.value) {
            fragment.activityViewModel.scheduleScreenTimeout(fragment.authModeData.refData)
            scheduled.value = true
        }
    }

    @Composable
    fun AuthenticationVerifyFragmentViewModel.AuthState.Content() {
        when (this) {
            AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING,
            AuthenticationVerifyFragmentViewModel.AuthState.VERIFYING_AUTHENTICATION -> {
                // Reading spinnerText.value here means a later change, such as the app-redirect
                // callback, recomposes this spinner with the new text.
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    drawableResId = R.drawable.loading_indicator,
                    loadingText = spinnerText.value,
                )
            }

            AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_SUCCESS -> {
                // This runs on each composition of the success branch. Writing true again leaves
                // the stored value unchanged.
                fragment.editor.putBoolean("FIRST_TIME_AUTHENTICATION_DONE", true).apply()

                // The branch is chosen from authModeData.authMode, while the end screens are given
                // args.authMode.
                when (fragment.authModeData.authMode) {
                    // QR and step-up success both schedule the timeout and show the same end
                    // screen. Only the button action differs.
                    AuthMode.SCAN_QR -> {
                        scheduleScreenTimeout(scheduledScreenTimeoutState, fragment)
                        AuthenticationEndStateScreen(
                            authConsentState = this,
                            authMode = fragment.args.authMode,
                            authPayload = fragment.args.authObj,
                            currentTime = fragment.viewModel.authTimestamp(),
                            debouncer = fragment.debouncer,
                            showAnimation = showAnim,
                            buttonTextRes = AppResources.StringIds.authFlowEndText,
                            buttonClick = FinishAuthenticationAction(fragment),
                        )
                    }

                    // This uses the fallback finish action in place of FinishAuthenticationAction.
                    AuthMode.STEP_UP_AUTH -> {
                        scheduleScreenTimeout(scheduledScreenTimeoutState, fragment)
                        AuthenticationEndStateScreen(
                            authConsentState = this,
                            authMode = fragment.args.authMode,
                            authPayload = fragment.args.authObj,
                            currentTime = fragment.viewModel.authTimestamp(),
                            debouncer = fragment.debouncer,
                            showAnimation = showAnim,
                            buttonTextRes = AppResources.StringIds.authFlowEndText,
                            buttonClick = FinishAuthenticationFallback(fragment),
                        )
                    }

                    // App-link success shows no end screen and schedules no timeout. It logs
                    // analytics and hands straight to finishAuthentication.
                    AuthMode.APP_LINK -> {
                        if (fragment.viewModel.isAnalyticsSent().not()) {
                            // The event is logged only when both the client identifier and the
                            // eService name are non-null. Otherwise the sent flag stays false, so
                            // a later composition tries again.
                            fragment.args.authObj.client_identifier?.let { clientId ->
                                fragment.eServiceViewModel.eServiceName()?.let { eServiceName ->
                                    fragment.viewModel.setAnalyticsSent(true)
                                    fragment.analytics.logEvent(
                                        "eservice", "eservice", EServiceAnalyticsParams.create(
                                            eServiceId = clientId,
                                            eServiceName = eServiceName
                                        )
                                    )
                                }
                            }
                        }

                        // Keyed on the redirect text, so the same lambda instance is reused across
                        // recompositions until that text changes.
                        val onFinishedAppRedirectCallback: () -> Unit = remember(appRedirectingSpinnerText) {
                            { spinnerText.value = appRedirectingSpinnerText }
                        }

                        // Passing true plus the callback lets the fragment swap the spinner text
                        // once the redirect finishes.
                        fragment.finishAuthentication(true, onFinishedAppRedirectCallback)
                    }

                    else -> Unit
                }
            }

            // The three failure states share one path: analytics, result recording, timeout, then
            // an end screen carrying the error code.
            AuthenticationVerifyFragmentViewModel.AuthState.THREAT_DETECTED,
            AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_FAIL,
            AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_FAIL_RESET,
            -> {
                // toString on a null errorCode yields the text "null". That text is what
                // analytics, recordResult and the screen then receive.
                val errorCode: String = fragment.viewModel.errorCode.toString()
                // This uses the same one-time guard as the app-link branch, but it also sends the
                // error code.
                if (!fragment.viewModel.isAnalyticsSent()) {
                    fragment.args.authObj.client_identifier?.let { clientId ->
                        fragment.eServiceViewModel.eServiceName()?.let { eServiceName ->
                            fragment.viewModel.setAnalyticsSent(true)
                            fragment.analytics.logEvent(
                                "eservice",
                                "eservice",
                                EServiceAnalyticsParams.create(clientId, eServiceName, errorCode)
                            )
                        }
                    }
                }
                // The result is recorded under the current auth mode data with the same error
                // string shown to the user.
                fragment.viewModel.recordResult(fragment.authModeData, errorCode)
                scheduleScreenTimeout(scheduledScreenTimeoutState, fragment)

                // One lookup decides both the button label and how FinishAuthenticationAppLink
                // behaves.
                val isAppLink = fragment.isAppLink()
                AuthenticationEndStateScreen(
                    authConsentState = this,
                    authMode = fragment.args.authMode,
                    errorCode = errorCode,
                    authPayload = fragment.args.authObj,
                    currentTime = fragment.viewModel.authTimestamp(),
                    debouncer = fragment.debouncer,
                    showAnimation = showAnim,
                    buttonTextRes = if (isAppLink) AppResources.StringIds.appLinkAuthFlowEndText else AppResources.StringIds.authFlowEndText,
                    buttonClick = FinishAuthenticationAppLink(fragment, isAppLink),
                )
            }

            // A missing reference schedules the timeout but sends no analytics and records no
            // result. Its button uses the retry variant.
            AuthenticationVerifyFragmentViewModel.AuthState.AUTH_REF_NOT_FOUND -> {
                scheduleScreenTimeout(scheduledScreenTimeoutState, fragment)

                val errorCode = fragment.viewModel.errorCode.toString()
                val isAppLink = fragment.isAppLink()
                AuthenticationEndStateScreen(
                    authConsentState = this,
                    authMode = fragment.args.authMode,
                    errorCode = errorCode,
                    authPayload = fragment.args.authObj,
                    currentTime = fragment.viewModel.authTimestamp(),
                    debouncer = fragment.debouncer,
                    showAnimation = showAnim,
                    buttonTextRes = if (isAppLink) AppResources.StringIds.appLinkAuthFlowEndText else AppResources.StringIds.authFlowEndText,
                    buttonClick = FinishAuthenticationAppLinkRetry(fragment, isAppLink),
                )
            }

            // Blocked states schedule no timeout and log no analytics.
            AuthenticationVerifyFragmentViewModel.AuthState.ACCESS_BLOCKED_SECURITY_PREFERENCES,
            AuthenticationVerifyFragmentViewModel.AuthState.ACCESS_BLOCKED_SAFEGUARD,
            -> {
                // The error code is formatted into the body text, and a null code shows "403". For
                // example, a null errorCode in the security-preferences state yields
                // accessBlockedSecurityPreferencesText filled with "403".
                val bodyText = if (this == AuthenticationVerifyFragmentViewModel.AuthState.ACCESS_BLOCKED_SECURITY_PREFERENCES) {
                    stringResource(AppResources.StringIds.accessBlockedSecurityPreferencesText, fragment.viewModel.errorCode ?: "403")
                } else {
                    stringResource(AppResources.StringIds.accessBlockedSafeguardText, fragment.viewModel.errorCode ?: "403")
                }

                // isAppLink only steers the button action. The label is authFlowEndText either
                // way.
                val isAppLink = fragment.isAppLink()
                OverseasBlockedScreen(
                    buttonTextRes = AppResources.StringIds.authFlowEndText,
                    contentText = bodyText,
                    debouncer = fragment.debouncer,
                    onChangePreferences = SecurityPreferencesAction(fragment),
                    onButtonClick = AppLinkOrFinishAction(isAppLink, fragment),
                )
            }

            else -> Unit
        }
    }
}
