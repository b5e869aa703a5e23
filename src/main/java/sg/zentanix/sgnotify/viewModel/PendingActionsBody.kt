package sg.zentanix.sgnotify.viewModel

import o.ElementOrder

// Body of the coroutine started by processPendingActions.
internal suspend fun InboxFragmentViewModel.processPendingActionsBody(): ElementOrder {
    // Throws NullPointerException if dataRepo is null; notify runs before cancelAll on the same
    // key.
    dataRepo!!.notify(pendingActionsKey)
    dataRepo!!.cancelAll(pendingActionsKey)
    return ElementOrder.`INotificationSideChannel$Default`
}
