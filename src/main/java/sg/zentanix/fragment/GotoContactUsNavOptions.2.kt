package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object GotoContactUsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses forwardPopUpId, the same target as NavigateToDsWelcomeNavOptions.
        builder.a(AppResources.NavIds.forwardPopUpId) { popUpToBuilder ->
            popUpToBuilder.bx(true)
        }
    }
}
