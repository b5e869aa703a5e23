/*
 * Mirrors bottom app bar hide and show events onto the dashboard activity, updating its
 * isBottomBarVisible flag and hiding or showing the binding's fab alongside the bar.
 */
package sg.zentanix.activity

import sg.zentanix.view.HideListenableBottomAppBarBehavior

class DashBoardAppBarBehavior(private val activity: DashBoardActivity) : HideListenableBottomAppBarBehavior() {
    override fun onHidden() {
        activity.isBottomBarVisible = false
        DashBoardActivity.getBinding(activity).fab.hide()
    }

    override fun onShown() {
        activity.isBottomBarVisible = true
        DashBoardActivity.getBinding(activity).fab.show()
    }
}
