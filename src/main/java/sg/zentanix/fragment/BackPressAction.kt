package sg.zentanix.fragment

import common.DialogFactory

// Finishes the activity when more than one is open, otherwise restarts the app.
internal val BackPressAction: GenericDeviceStatusFragment.() -> Unit = {
    if (app.activityCount() > 1) {
        requireActivity().finish()
    } else {
        DialogFactory.show(requireActivity()) {
            // Null-safe: nothing is cancelled when no drawer check job was started.
            messageDrawerCheckJob?.cancel()
        }
    }
}
