package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses finishPopUpId with a block that sets inclusive to true.
        builder.popUpTo(R.id.finishPopUpId) {
            inclusive = true
        }
    }
}
