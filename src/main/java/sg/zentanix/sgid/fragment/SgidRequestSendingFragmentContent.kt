/*
 * Shows the full-screen busy state while the sgid request is being sent: an image, a spinning
 * indicator and an uppercased title.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.sgid.R

@Suppress("FunctionNaming")
object SgidRequestSendingFragmentContent {
    @Composable
    fun Content() {
        // The title is uppercased in code, so the string resource itself keeps its normal case.
        IndeterminateLoadingScreen(
            imageRes = 2131231174,
            showLoadingSpinner = true,
            title = stringResource(id = R.string.txt_sgid_updating_title).uppercase(),
            titleColor = MaterialTheme.colors.onBackground,
        )
    }
}
