/*
 * A string callback that ignores its argument, hides the bottom sheet and then starts certificate
 * renewal on the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAndRenewCallback(private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState, private val fragment: NDIDigitalIdentityDetailsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        scope.launch {
            // hide suspends, so renewCertificate runs only after hide returns.
            bottomSheetState.hide()
            fragment.renewCertificate()
        }
    }
}
