package sg.zentanix.fragment

import sg.zentanix.sp.R
import o.AppContext

class ShowMessageAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        // Uses the application context rather than the activity, with error styling.
        AppContext.LogLevel.showMessage(
            message = fragment.getString(R.string.pinMessage),
            context = fragment.requireActivity().application,
            isError = true
        )
    }

}
