/*
 * Shows a toast with the change-PIN message, passing the activity's application as context and
 * asking to cancel any previous toast.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import app.NdiApplication as AppContext2
import kotlin.jvm.internal.Lambda
import o.AppResources

internal class ChangePinShowMessageAction(private val fragment: ChangePinFragment) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The int argument and the last argument keep their defaults
        AppContext2.showToast(
            fragment.getString(AppResources.StringIds.changePinMessage),
            fragment.requireActivity().application,
            cancelPrevious = true
        )
    }
}
