package o

import kotlin.jvm.internal.Lambda
/**
 * Builds and shows the send-logs error dialog from the stored message. The message may be null.
 */
class SendLogsErrorDialogInvoker(private val ui: DialogHost, private val message: String?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        val task = ui.read()
        val text: String
        val message = message
        // Fall back to a generic text when the message is missing or fails the check.
        if (message != null && !AesSivKeyManager.`INotificationSideChannel$Default`(message)) {
            text = message
        } else {
            text = "Oops, something went wrong. Please try again later."
        }
        // The dialog is shown with no title or icon, so the text is the whole content.
        UserInfo.cancelAll.INotificationSideChannel(task, "SEND_LOGS_ERROR_DIALOG_FRAG_TAG", null, null, text, "Okay", false, false, true, false)
        return Unit
    }
}
