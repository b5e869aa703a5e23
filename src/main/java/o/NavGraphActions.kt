package o

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sp.R

/** The global actions of the dashboard's graph (main_nav_graph), which the screens' Directions hand on. */
object NavGraphActions {
    /** To the PIN-mailer wait screen, from any screen of the graph. */
    fun actionGlobalObPinMailerWaitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_obPinMailerWaitFragment)
}
