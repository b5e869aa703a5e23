package sg.zentanix.sgnotify.viewModel

internal class MarkAllMessagesReadAction (
    private val model : InboxFragmentViewModel,
    private val sender: String,
    private val logTag : String
) {
    suspend fun run() {
        // The !! throws NullPointerException when dataRepo is null, before markAllMessagesRead
        // runs.
        val markAllMessagesReadResult: Boolean = model.dataRepo!!.markAllMessagesRead(model.getUserId(), sender)
        // The result text is built but not written anywhere.
        val resultMessage = "Mark all messages as read result: $markAllMessagesReadResult"
    }
}
