/*
 * Declares no navigation actions, only an empty companion, and cannot be instantiated.
 */
package sg.zentanix.sgnotify.fragment

class NotificationSettingsFragmentDirections private constructor() {
    companion object
}
