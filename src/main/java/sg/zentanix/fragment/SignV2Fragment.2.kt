package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import o.getLocalizedString
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.SignV2Request
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome

@Composable
internal fun SignV2ConsentScreen(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    logo: Any? = null,
    loadingState: Boolean,
    debouncer: DebouncedClickCallback,
    entityName: String,
    requestType: String,
    displayCode: String,
    requests: List<SignV2Request>,
    issueAtTime: String,
    hyperlinkClick: (url: String) -> Unit,
    buttonClick: (approved: Boolean) -> Unit,
) {
    // Rebuilt on every recomposition, because stringResource and MaterialTheme must be read inside
    // composition.
    val contentItems = buildList {
        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing03)
                    .background(MaterialTheme.colors.background),
            ),
        )
        add(ConsentContentItem.LogoItem(logo = logo))

        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing05)
                    .background(MaterialTheme.colors.background),
            ),
        )

        add(ConsentContentItem.ServiceNameItem(entityName))

        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing07)
                    .background(MaterialTheme.colors.background),
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing07)))

        add(ConsentContentItem.HeaderItem(stringResource(R.string.sign_consent_header)))

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        add(
            ConsentContentItem.ReferenceNumberItem(
                stringResource(R.string.sign_reference_number_label),
                displayCode,
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing03)))

        add(
            ConsentContentItem.HyperlinkItem(
                stringResource(R.string.sign_hyperlink_label),
                debouncer,
                hyperlinkClick,
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        requests.forEachIndexed { index, request ->
            // Only the first request carries the count title
            val titleLabel = when (index) {
                // Only the first item gets a count title, for example "3" with three requests.
                // Other items, and unrecognised request types, get null.
                0 -> {
                    when (requestType) {
                        "transaction-hash-signing" -> {
                            stringResource(R.string.sign_transaction_count_title).format(
                                requests.size,
                            )
                        }

                        "document-hash-signing" -> {
                            stringResource(R.string.sign_document_count_title).format(
                                requests.size,
                            )
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
            // The shown index comes from request.id, not from the item's position in the list. A
            // null description is shown as an empty string.
            add(
                ConsentContentItem.IndexedLabelItem(
                    label = request.title,
                    description = request.description ?: "",
                    index = request.id.toString(),
                    title = titleLabel,
                ),
            )
            // Spacers go only between requests, so no extra gap follows the last one.
            if (index != requests.lastIndex) {
                add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing02)))
            }
        }

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        add(ConsentContentItem.TitleItem(issueAtTime))

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing10)))
    }
    val state = rememberLazyListState()
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // True only once the list has been laid out and cannot scroll further. The visibleItemsInfo
    // check keeps this false before the first layout, when canScrollForward is also false. A list
    // short enough to fit on screen counts as scrolled to the bottom.
    val hasScrolled by remember {
        derivedStateOf {
            state.layoutInfo.visibleItemsInfo.isNotEmpty() && !state.canScrollForward
        }
    }
    // Saved across configuration changes, so the user does not have to scroll again after the
    // screen is recreated.
    var hasScrolledToBottom: Boolean by rememberSaveable {
        mutableStateOf(
            false,
        )
    }
    // Once the end of the list has been reached, it stays reached
    if (!hasScrolledToBottom) {
        hasScrolledToBottom = hasScrolled
    }
    StickyHeaderConsentScreen(
        modifier = modifier
            .fillMaxSize()
            .padding(top = padding.calculateTopPadding()),
        listState = state,
        snackbarHostState = snackbarHostState,
        isSkeletonLoading = loadingState,
        actionButtons = {
            val buttonGradientColor = if (hasScrolledToBottom) {
                // Green only after the bottom has been reached. Until then the grey button signals
                // that approval is blocked.
                MaterialTheme.extraColors.greenGradient5060
            } else {
                MaterialTheme.extraColors.greyGradient5060
            }
            val toastMessage = when (requestType) {
                "transaction-hash-signing" -> stringResource(R.string.sign_transaction_scroll_message)
                "document-hash-signing" -> stringResource(R.string.sign_document_scroll_message)
                else -> ""
            }
            val coroutineScope = rememberCoroutineScope()
            if (!loadingState) {
                // While loading, neither the buttons nor the content are shown. Approval is
                // refused until the bottom has been reached, but rejection always goes through.
                ConsentButtonsBar(
                    modifier = Modifier.fillMaxWidth(),
                    primaryText = stringResource(R.string.consent_primary_button),
                    primaryTextColorRes = R.color.consent_primary_button_text,
                    primaryGradientColors = buttonGradientColor,
                    secondaryText = stringResource(R.string.consent_secondary_button),
                    secondaryTextColorRes = R.color.consent_secondary_button_text,
                    debouncer = debouncer,
                ) { approved: Boolean ->
                    if (approved && !hasScrolledToBottom) {
                        // showSnackbar suspends until the snackbar is dismissed, so it has to run
                        // in a coroutine.
                        coroutineScope.launch {
                            // Dismissing the current snackbar first stops repeated taps from
                            // queueing several snackbars one after another.
                            snackbarHostState.currentSnackbarData?.dismiss()
                            snackbarHostState.showSnackbar(toastMessage)
                        }
                    } else {
                        buttonClick.invoke(approved)
                    }
                }
            }
        },
        content = {
            if (!loadingState) {
                consentScreenContent(contentItems = contentItems)
            }
        },
    )
}

@Composable
fun SignV2EndStateScreen(
    success: Boolean,
    signV2UiState: SignV2UiStates? = null,
    signV2State: Pair<SignV2Outcome, Any?>,
    endStateDateTime: String? = null,
    buttonText: String,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit,
) {
    // With the Unit key this runs only on first composition, so showAnimation.targetState is set
    // to true once to start the enter animation.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose {
        }
    }

    var title: String
    var message: String
    var backgroundColor: Color
    // This holds a color resource id, not a Color value.
    var textColor: Int
    // A true success value takes precedence over signV2UiState and signV2State. The outcome is
    // consulted only when the request failed and was not rejected.
    when {
        success -> {
            title = stringResource(R.string.sign_success_title)
            message = stringResource(R.string.sign_success_message)
            backgroundColor = MaterialTheme.extraColors.successBackground
            textColor = R.color.success_circle_background
        }

        else -> {
            when {
                // A rejection has a title but no message.
                signV2UiState == SignV2UiStates.REJECT -> {
                    title = stringResource(R.string.sign_rejected_title)
                    message = ""
                }

                else -> {
                    title = stringResource(R.string.sign_failed_title)
                    when (signV2State.first) {
                        SignV2Outcome.STATE_SIGN_CONSENT_FAILED_440 -> {
                            message = stringResource(R.string.sign_failed_440_message)
                        }

                        SignV2Outcome.STATE_NO_NETWORK -> {
                            message = stringResource(R.string.no_network_message)
                        }

                        else -> {
                            // If the second element of the pair is not a String, it becomes null
                            // and the message carries no detail.
                            message = buildGenericError(
                                LocalContext.current,
                                signV2State.second as? String,
                                R.string.sign_generic_error,
                            )
                        }
                    }
                }
            }
            backgroundColor = MaterialTheme.extraColors.errorBackground
            textColor = R.color.error_circle_background
        }
    }

    NotificationDrawerScreen(
        title = title,
        message = message,
        dateTime = endStateDateTime,
        secondaryButton = buttonText,
        showAnimation = showAnimation,
        backgroundColor = backgroundColor,
        circleBackgroundColorRes = textColor,
        debouncer = debouncer,
    ) {
        buttonClick()
    }
}

fun buildGenericError(
    context: Context,
    message: String?,
    stringRes: Int = R.string.generic_error,
): String {
    // A null or blank detail adds nothing. Otherwise it is wrapped as a suffix, so "timeout"
    // becomes " (timeout)". The result is passed as the format argument of stringRes.
    val attributePart = if (message.isNullOrBlank()) {
        ""
    } else {
        " ($message)"
    }
    return context.getLocalizedString(
        stringRes,
        attributePart,
    )
}
