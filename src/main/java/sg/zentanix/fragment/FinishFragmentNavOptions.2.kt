package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses finishPopUpId with a block that calls bx(true).
        builder.popUpTo(R.id.finishPopUpId) { popUpToBuilder ->
            popUpToBuilder.inclusive = true
        }
    }
}
