package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder

internal object SetupMenuAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops the back stack up to and including this destination.
        builder.popUpTo(2131362329, SetHandledAction)
    }
}
