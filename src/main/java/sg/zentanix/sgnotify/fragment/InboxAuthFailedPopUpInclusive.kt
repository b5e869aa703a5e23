package sg.zentanix.sgnotify.fragment

import androidx.navigation.PopUpToBuilder

internal object InboxAuthFailedPopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        // Sets the flag on every call and never clears it.
        popUpToBuilder.inclusive = true
    }
}
