package o

import sg.zentanix.sp.R

/** The navigation ids that the deep-link router names. */
object AppRes {
    object NavIds {
        /** The router itself in the dashboard's graph. */
        val deepLinkRouter: Int get() = R.id.deepLinkRouterFragment

        /** The first-run tutorial. */
        val tutorial: Int get() = R.id.tutorialFragment

        /** The dashboard's home screen. */
        val dashboard: Int get() = R.id.homeFragment
    }
}
