/*
 * Sends the notification-disabled dialog request through UserInfo.cancelAll. The constructor flag
 * picks an Okay-only call or an Okay/Cancel call. Both calls use the same tag, title, resource id,
 * message and host dialogFlag.
 */
package o

import kotlin.jvm.internal.Lambda
class NotificationDisabledDialogInvoker(flag: Boolean, private var ui: DialogHost) : Lambda<Unit>(0), () -> Unit {
    // Initialised from the constructor argument.
    private var flag: Boolean = flag

    override fun invoke(): Unit {
        // Read once, before branching, so both variants get the same value.
        val dialogFlag = ui.dialogFlag
        // When the flag is false, the two-button variant in the else branch runs.
        if (flag) {
            val read = ui.read()
            UserInfo.cancelAll.INotificationSideChannel(read, "NOTIFICATION_DISABLED_DIALOG_FRAG_TAG", "Enable login notifications", 2131231011, "Please turn on notifications in settings for this app to work properly. It\'ll be easier to log in next time – just tap on the notification.", "Okay", false, false, dialogFlag, false)
        } else {
            val read2 = ui.read()
            // Compared with the other branch, this adds the Cancel label and sets the boolean just
            // before dialogFlag to true.
            UserInfo.cancelAll.cancel(read2, "NOTIFICATION_DISABLED_DIALOG_FRAG_TAG", "Enable login notifications", 2131231011, "Please turn on notifications in settings for this app to work properly. It\'ll be easier to log in next time – just tap on the notification.", "Okay", "Cancel", false, true, dialogFlag, false)
        }
        return Unit
    }
}
