/*
 * Function object that calls the stored onClick each time it is invoked.
 */
package sg.zentanix.sgnotify.ui

internal class InboxNotificationPersistentBannerClick(val onClick: () -> Unit) :
        () -> Unit {
        override fun invoke() {
            onClick()
        }
    }
