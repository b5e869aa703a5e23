package sg.zentanix.fragment

import o.AppContext
import o.AppResources

class ShowMessageAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        // Uses the application context rather than the activity, with error styling.
        AppContext.LogLevel.showMessage(
            message = fragment.getString(AppResources.StringIds.pinMessage),
            context = fragment.requireActivity().application,
            isError = true
        )
    }

}
