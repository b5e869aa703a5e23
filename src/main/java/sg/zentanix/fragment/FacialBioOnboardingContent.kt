/*
 * Draws the facial onboarding screen in Compose, with the adaptive layout and an expiry dialog
 * over it. The dialog shows once the view model's expiry LiveData emits true, and dismissing it
 * finishes the host activity.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource


import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog

class FacialBioOnboardingContent(
    private val fragment: FacialBioOnboardingFragment
) {

    @Composable
    fun Content() {
        val expiredState = fragment.obViewModel.expiryLiveData().observeAsState()
        // The flag is saveable, so a dialog that is already shown stays shown after a
        // configuration change.
        val visible = rememberSaveable { mutableStateOf(false) }
        // The effect runs again for each new expiry value. False or null leaves the flag alone, so
        // this effect only ever turns the dialog on.
        LaunchedEffect(expiredState.value) {
            if (expiredState.value == true) {
                visible.value = true
            }
        }
        // The dialog gets the mutable state itself rather than a plain Boolean, so it reads the
        // same flag the effect sets.
        TitleTextPopUpDialog(
            title = stringResource(R.string.expiryDialogTitle),
            text = stringResource(R.string.expiryDialogMessage),
            okButtonLabel = stringResource(R.string.expiryDialogButton),
            showDialog = visible,
            debouncer = fragment.debouncer,
            onDismiss = { fragment.requireActivity().finish() }
        )
        LargeScreenSupport {
            LargeScreenContent(fragment)
        }
    }

}
