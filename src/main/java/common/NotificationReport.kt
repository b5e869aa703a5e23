package common

/** The inbox notification settings as the dashboard reports them to analytics, in one value. */
object NotificationReport {

    /** How the inbox channel's notifications show on the lock screen. */
    enum class LockScreenVisibility(val label: String) {
        SHOW("show"),
        HIDE_DETAILS("hide_details"),
        HIDE("hide"),
    }

    /** e.g. "notif_on_lock_show_badge_on"; an unknown part reads "unknown". */
    fun describe(enabled: Boolean, lockScreen: LockScreenVisibility?, canShowBadge: Boolean?): String =
        "notif_" + (if (enabled) "on" else "off") +
            "_lock_" + (lockScreen?.label ?: "unknown") +
            "_badge_" + (canShowBadge?.let { if (it) "on" else "off" } ?: "unknown")
}
