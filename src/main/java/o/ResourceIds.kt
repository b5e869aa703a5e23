package o

import sg.zentanix.sp.R

/** Resource ids the screens set in code. */
object ResourceIds {
    object DrawableIds {
        /** The background of a collapsed home top bar. */
        @JvmField
        val toolbarBackground: Int = R.drawable.home_toolbar_background
    }
}
