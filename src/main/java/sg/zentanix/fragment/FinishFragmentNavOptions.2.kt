package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses finishPopUpId with a block that calls bx(true).
        builder.a(AppResources.NavIds.finishPopUpId) { popUpToBuilder ->
            popUpToBuilder.bx(true)
        }
    }
}
