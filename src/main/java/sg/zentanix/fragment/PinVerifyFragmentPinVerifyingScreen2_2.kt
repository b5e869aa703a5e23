/*
 * Shows the screen-timeout message as a toast through the application, cancelling any earlier
 * toast first. requireActivity throws if the fragment is not attached when the timeout fires.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import app.NdiApplication as AppContext2
import o.AppResources

internal class PinVerifyFragmentPinVerifyingScreen2_2(private val fragment: PinVerifyFragment) :
    () -> Unit {
    override fun invoke() {
        AppContext2.showToast(
            fragment.getString(AppResources.StringIds.screenTimeoutMessage),
            fragment.requireActivity().application,
            cancelPrevious = true,
        )
    }
}
