/*
 * A suspend block that sets the dialog flag from the current expiry value, which it reads once
 * each time it runs.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Shows the expiry dialog when the expiry value is -999.
internal class FacialBioOnboardingFragmentExpiryDialog(
    private val showExpiryDialog: MutableState<Boolean>,
    private val expiry: State<Int?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = expiry.value
        // A null expiry or any other number sets the flag to false, so each run can hide the
        // dialog as well as show it.
        showExpiryDialog.value = value != null && value == -999
    }
}
