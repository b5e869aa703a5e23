package sg.zentanix.sgnotify.viewModel

internal class DeleteAllMessagesAction(
    private val model: InboxFragmentViewModel,
    private val sender: String,
    private val logTag: String
) {

    suspend operator fun invoke() {

        // dataRepo must be set before invoking; if it is null, this throws NullPointerException.
        val deleteResult = model.dataRepo!!.deleteAll(model.defaultTag, sender)
        // The result text is built but not passed anywhere
        "Delete all messages result: $deleteResult"
    }


}
