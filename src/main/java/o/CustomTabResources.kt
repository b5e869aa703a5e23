package o

import sg.zentanix.sp.R

/** The resources of the pages the app opens in a Custom Tab. */
object CustomTabResources {
    /** The colour resource of the tab's toolbar: the app's bar colour. */
    @JvmField
    val toolbarColor: Int = R.color.statusBarColor
}
