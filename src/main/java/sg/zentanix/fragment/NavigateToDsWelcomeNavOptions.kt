package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object NavigateToDsWelcomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses forwardPopUpId, the same target as GotoContactUsNavOptions.
        builder.a(AppResources.NavIds.forwardPopUpId) { popUpToBuilder ->
            popUpToBuilder.bx(true)
        }
    }
}
