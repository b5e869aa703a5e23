/*
 * Callback that shows the PIN message string as a toast through the application class, passing the
 * hosting activity's application.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import app.NdiApplication as AppContext

class ShowMessageAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        AppContext.showToast(
            message = fragment.getString(R.string.pinMessage),
            application = fragment.requireActivity().application
        )
    }

}
