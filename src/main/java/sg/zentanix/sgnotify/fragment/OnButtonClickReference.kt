/*
 * Forwards the nullable notifications-enabled flag unchanged to the fragment's onButtonClick, as a
 * function value.
 */
package sg.zentanix.sgnotify.fragment

internal class OnButtonClickReference(private val fragment: NotificationSettingsFragment) : 
    (Boolean?) -> Unit {

    override fun invoke(isNotificationsEnabled: Boolean?) {
        fragment.onButtonClick(isNotificationsEnabled)
    }
}
