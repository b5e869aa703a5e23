/*
 * Builds the document-signing part of the details list from view model checks. A flag read once
 * decides whether any option may show. If so, renewable certificates get a row to the signing
 * certificate details, and other cases may get a button to the signing welcome screen. A small gap
 * always follows.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import common.NavigationDispatcher
import common.NavigationEvent
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CertType

class SigningOptionItems(private val fragment: NDIDigitalIdentityDetailsFragment) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // remember keeps the first value across recompositions, so later changes to
        // initialSheetVisible are not seen here.
        val bottomSheetVisible = remember { mutableStateOf(fragment.viewModel.initialSheetVisible()) }
        // Both the remembered flag and canRenew must be true; otherwise only the spacer is
        // emitted.
        if (bottomSheetVisible.value && fragment.viewModel.canRenew()) {
            if (fragment.viewModel.isRenewable()) {
                SettingItem(fragment.debouncer, title = R.string.docSignCertTitle, subtitle = R.string.docSignCertSubtitle, primary = true) {
                    fragment.goToCertDetails(CertType.CERT_TYPE_DOC_SIGN)
                }
            } else if (fragment.viewModel.canRequestDocSign()) {
                TertiaryButtonItem(text = R.string.docSignButtonText, textColor = R.color.docSignButtonTextColor, backgroundColor = MaterialTheme.colors.surface, fullWidth = true, debouncer = fragment.debouncer) {
                    val nav = NavHostFragment.findNavController(fragment)
                    // The welcome screen receives the document QR signing type as its argument.
                    val args = DSWelcomeFragmentArgs("SIGN_TYPE_DOC_QR")
                    NavigationDispatcher.dispatch(nav, NavigationEvent.NavigateTo(args = args))
                }
            }
        }
        // Emitted unconditionally, so the gap remains even when no option shows.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
    }
}
