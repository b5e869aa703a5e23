package sg.zentanix.sgnotify.viewModel

/**
 * Coroutine body of deleteMessage: passes the message id on to the inbox data repository.
 * */
internal suspend fun InboxMessageFragmentViewModel.deleteMessageOnDataRepo(
    messageId: String
) {
    // dataRepo must be set; a null one throws NullPointerException here.
    dataRepo!!
        .notify(
            InboxMessageFragmentViewModel.notify(this),
            listOf(messageId),
        )
}
