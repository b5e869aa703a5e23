/*
 * Renders one row of the account-switch list: given a row index, it looks up the AccountListItem
 * and draws it as a heading, the personal profile row, a UEN row, an empty-state notice or an
 * error message. Profile and UEN rows both go through the fragment's PersonalUenAcctItem, with
 * isUen and uenAcct set only for UEN rows. The error row reads the status from the UiState given
 * at construction to decide whether a retry button appears. Link clicks and the retry button share
 * the fragment's debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import o.AccountListItem

import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.CdiSwitchFragmentViewModel
import sg.zentanix.fragment.CdiSwitchAccountLinkLambda as AddFragmentActionDebouncer
import sg.zentanix.fragment.CdiSwitchAccountFetchLambda as ClickHandlerForRetryButton
import o.AppResources

class AccountItemContent(
    private val items: List<AccountListItem>,
    private val fragment: CdiSwitchFragment,
    private val acctUiState: CdiSwitchFragmentViewModel.UiState,
) {
    /**
     * Called once per lazy-list row; index must lie within items, or items[index] throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Any subtype not matched below falls to the empty else branch and draws nothing.
        when (item) {
            is AccountListItem.Header -> {
                Text(
                    text = stringResource(item.textResId),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h6,
                )
            }

            is AccountListItem.Profile -> {
                // with(fragment) brings the fragment into scope so its PersonalUenAcctItem
                // extension on LazyItemScope can be called on scope. The profile row takes its
                // title from app_version and uses a fixed personal-account label.
                with(fragment) {
                    scope.PersonalUenAcctItem(
                        title = item.app_version,
                        numTitle = stringResource(AppResources.StringIds.personalAccountLabel),
                        isSelectedUen = item.is_profile_selected,
                    )
                }
            }

            is AccountListItem.Uen -> {
                with(fragment) {
                    scope.PersonalUenAcctItem(
                        isUen = true,
                        title = item.uen.uen_name,
                        numTitle = item.uen.uen_no,
                        isSelectedUen = item.is_uen_selected,
                        uenAcct = item.uen
                    )
                }
            }

            is AccountListItem.Empty -> {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(AppResources.StringIds.noticeText),
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }

            is AccountListItem.Error -> {
                TextFromHtml(
                    modifier = Modifier
                        .padding(top = MaterialTheme.spacing.spacing05)
                        .fillMaxWidth(),
                    textColor = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2,
                    text = item.html,
                    debouncer = fragment.debouncer,
                    hyperlinkClick = AddFragmentActionDebouncer(fragment)
                )
                // Only FAILURE_RETRY adds the retry button; any other status leaves the HTML
                // message without a button.
                if (acctUiState.status == CdiSwitchFragmentViewModel.LoadState.FAILURE_RETRY) {
                    TertiaryButton(
                        buttonText = stringResource(AppResources.StringIds.retryLabel),
                        cdiMode = fragment.cdiMode,
                        debouncer = fragment.debouncer,
                        onClick = ClickHandlerForRetryButton(fragment)
                    )
                }
            }

            else -> {}
        }
    }
}
