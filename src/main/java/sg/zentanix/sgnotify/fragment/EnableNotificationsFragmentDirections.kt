/*
 * Builds a navigation action that carries no arguments from the actionEnableNotifications resource
 * id.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavDirections as HQ
import androidx.navigation.ActionOnlyNavDirections as Hx
import sg.zentanix.sp.R

/**
 * The private constructor means callers go through the companion function.
 */
class EnableNotificationsFragmentDirections private constructor() {
    companion object {
        fun actionEnableNotifications(): HQ {
            return Hx(R.id.actionEnableNotifications)
        }
    }
}
