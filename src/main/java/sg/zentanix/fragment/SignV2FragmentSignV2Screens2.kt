/*
 * Renders the signing flow screen picked by AnimatedContent and reports each change through
 * onScreenChanged. The consent drawer is built from the view model's partner response, and every
 * missing field falls back to an empty value. The notification drawer polls WorkManager for the
 * unique CONSENT_WORK job until it leaves its pending states. It then writes one outcome into the
 * view model, while the end-state screen is shown alongside. Screens not matched here render
 * nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.work.WorkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.fragment.SignV2Fragment.SignV2Screens
import sg.zentanix.viewModel.SignV2FragmentViewModel
import shared.AppLogger
import common.DateFormatter
import shared.localeOf

internal class SignV2FragmentSignV2Screens2(
    private val onScreenChanged: (SignV2Screens) -> Unit,
    private val padding: PaddingValues,
    private val fragment: SignV2Fragment,
    private val uiState: SignV2UiStates,
    private val showAnimation: MutableTransitionState<Boolean>,
) {
    /**
     * As an operator extension on AnimatedContentScope, an instance can be called with the target
     * screen from inside animated content.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(screen: SignV2Screens) {
        // Reports each newly shown screen to the caller.
        LaunchedEffect(screen) {
            onScreenChanged(screen)
        }
        when (screen) {
            // partnerResponse() is read again for each argument. The timestamp multiplies iat by
            // 1000 to turn seconds into milliseconds (iat 5 gives 5000) and uses
            // timestampProvider() when iat is absent. Disagreeing routes to contact-us with the
            // fragment's session.
            SignV2Screens.CONSENT_DRAWER -> SignV2ConsentScreen(
                entity = fragment.viewModel.partnerResponse()?.partner?.entityname.orEmpty(),
                requestType = fragment.viewModel.partnerResponse()?.requestType.orEmpty(),
                requests = fragment.viewModel.partnerResponse()?.requests ?: emptyList(),
                timestamp = DateFormatter.format(
                    timestamp = (fragment.viewModel.partnerResponse()?.iat?.times(1000))
                        ?: fragment.viewModel.timestampProvider(),
                    pattern = stringResource(R.string.date_time_pattern),
                    locale = LocalContext.current.resources.configuration.localeOf(),
                ),
                onConsent = fragment::proceedWithConsent,
                onDisagree = { fragment.goToContactUs(fragment.args.session) },
                referenceCode = fragment.viewModel.partnerResponse()?.consent?.reference_code.orEmpty(),
                logoUrl = fragment.viewModel.partnerResponse()?.logoUrl,
                showLoadingState = uiState == SignV2UiStates.LOADING,
                padding = padding,
                buttonDebouncer = fragment.debouncer,
            )

            SignV2Screens.CONSENTING_LOADING -> IndeterminateLoadingScreen(
                colorDrawable = R.color.consenting_loading_background,
                statusBarMessage = stringResource(R.string.consenting_status_message),
                statusBarTextColor = MaterialTheme.colors.onBackground,
                useDarkStatusBarIcons = true,
                message = stringResource(R.string.consenting_message),
            )

            SignV2Screens.NOTIFICATION_DRAWER -> {
                // Keyed on Unit, the polling starts once when this branch enters composition. It
                // is cancelled if the screen changes, and it starts again if the branch is shown
                // again.
                LaunchedEffect(Unit) {
                    while (true) {
                        // get() on the WorkManager future blocks until the list is ready, so it
                        // runs on the IO dispatcher rather than the main thread.
                        val full = withContext(Dispatchers.IO) {
                            fragment.workManager
                                .getWorkInfosForUniqueWork(SignV2FragmentViewModel.CONSENT_WORK)
                                .get()
                        }

                        // Only the first WorkInfo is checked, because unique work is looked up by
                        // the single CONSENT_WORK name.
                        val w = full.firstOrNull()
                        when {
                            // With no work record, the first part of the outcome is set to null
                            // and the existing second part is kept.
                            w == null -> {
                                AppLogger.logMessage(
                                    logLevel = 1,
                                    message = "CONSENT_WORK report missing; fallback to ERROR",
                                    application = fragment.requireActivity().application,
                                )
                                fragment.viewModel.updateOutcome(null, fragment.viewModel.outcome().second)
                            }

                            else -> {
                                when (w.state) {
                                    // On success, the current first part is kept and the worker's
                                    // output data is stored with it.
                                    WorkInfo.State.SUCCEEDED ->
                                        fragment.viewModel.updateOutcome(
                                            fragment.viewModel.outcome().first,
                                            w.outputData
                                        )

                                    // Unfinished states wait MIN_WORKER_POLL_DISTANCE and poll
                                    // again. The continue skips the break, so the loop runs until
                                    // a terminal state.
                                    WorkInfo.State.ENQUEUED,
                                    WorkInfo.State.BLOCKED,
                                    WorkInfo.State.RUNNING -> {
                                        delay(Constants.MIN_WORKER_POLL_DISTANCE)
                                        continue
                                    }

                                    else ->
                                        fragment.viewModel.updateOutcome(null, w.outputData)
                                }
                            }
                        }

                        // Each path that reaches here has made exactly one outcome update, so
                        // polling stops.
                        break
                    }
                }
                // This composes at once, next to the polling effect, and reads outcome() each time
                // it recomposes rather than waiting for the poll.
                SignV2EndStateScreen(
                    uiState = uiState,
                    outcome = fragment.viewModel.outcome(),
                    timestamp = DateFormatter.format(
                        timestamp = fragment.viewModel.timestampProvider(),
                        pattern = stringResource(R.string.date_time_pattern),
                        locale = LocalContext.current.resources.configuration.localeOf(),
                    ),
                    confirmButtonText = if (fragment.args.backToDashboard) {
                        stringResource(R.string.back_to_dashboard)
                    } else {
                        stringResource(R.string.end_state_confirm)
                    },
                    onConfirm = { fragment.navigateToAppHome(!fragment.args.backToDashboard) },
                    showAnimation = showAnimation,
                    buttonDebouncer = fragment.debouncer,
                    showLoadingState = uiState == SignV2UiStates.LOADING,
                )
            }

            else -> {}
        }
    }
}
