package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavDirections as HQ
import androidx.navigation.ActionOnlyNavDirections as Hx

/**
 * Never instantiated; callers use the companion function instead.
 */
class EnableNotificationsFragmentDirections private constructor() {
    companion object {
        fun actionEnableNotifications(): HQ {
            // Each call returns a new object carrying the same fixed id.
            return Hx(2131361933)
        }
    }
}
