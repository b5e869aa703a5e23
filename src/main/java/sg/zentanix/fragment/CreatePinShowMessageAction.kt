/*
 * Shows the PIN toast text through the application's toast helper, using the application context
 * and setting cancelPrevious to true.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import app.NdiApplication as AppContext2
import o.AppResources

internal class CreatePinShowMessageAction(
    private val fragment: ObCreatePinFragment,
) : Function0<Unit> {

    override fun invoke() {
        AppContext2.showToast(
            fragment.getString(AppResources.string.pin_toast_message),
            fragment.requireActivity().application,
            cancelPrevious = true,
        )
    }
}
