package sg.zentanix.fragment

import o.AppResources
import o.NavOptionsBuilder

internal object BackNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(build: NavOptionsBuilder) {
        // Inclusive: backPopUpDestination itself is removed from the back stack too.
        build.popUpTo(AppResources.NavIds.backPopUpDestination) { setInclusive(true) }
    }
}
