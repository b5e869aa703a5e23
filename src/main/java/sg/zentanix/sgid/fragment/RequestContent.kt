/*
 * Collects the request object from the view model with lifecycle awareness and passes its current
 * value, the padding and the debouncer to the consent screens, whose approve or decline result
 * goes to ApprovalResultHandler.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun RequestContent(fragment: SgidRequestAuthorisationFragment, values: PaddingValues) {
    val state = getViewModel(fragment).sgidRequestObject.collectAsStateWithLifecycle()
    consentScreens(fragment, state.value, debouncer(fragment), values, ApprovalResultHandler(fragment))
}
