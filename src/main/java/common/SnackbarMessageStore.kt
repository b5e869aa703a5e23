package common

/** The one message (a string resource) that the dashboard shows as a snackbar on its next screen change. */
object SnackbarMessageStore {
    @Volatile
    private var pending: Int? = null

    fun setPendingMessage(messageId: Int?) {
        pending = messageId
    }

    fun pendingMessage(): Int? = pending
}
