package o

import android.view.View
import common.fitSystemWindowsAllEnabled

/**
 * Applies the system bar insets to a screen's views: as padding on the sides asked for, or, with
 * [applyHorMargin], as left and right margins.
 */
object ViewInsetsHelper {
    fun applyInsets(
        view: View,
        applyLeft: Boolean = false,
        applyRight: Boolean = false,
        applyBottom: Boolean = false,
        applyHorMargin: Boolean = false,
    ) {
        view.fitSystemWindowsAllEnabled(
            paddingLeft = applyLeft,
            paddingTop = false,
            paddingRight = applyRight,
            paddingBottom = applyBottom,
            marginLeft = applyHorMargin,
            marginRight = applyHorMargin,
            consume = false,
        )
    }
}
