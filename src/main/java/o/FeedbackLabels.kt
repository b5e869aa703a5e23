package o

/**
 * The labels of the user-feedback analytics events: how a message drawer was closed, after how
 * long, and which message it showed.
 */
object FeedbackLabels {
    /** "message_drawer_dismiss" or "message_drawer_ok", with the message id and the time shown (ms). */
    fun messageDrawerFeedback(isBackPressed: Boolean, timeDuration: Long, messageId: String?): String =
        "message_drawer_${if (isBackPressed) "dismiss" else "ok"}|${messageId.orEmpty()}|$timeDuration"
}
