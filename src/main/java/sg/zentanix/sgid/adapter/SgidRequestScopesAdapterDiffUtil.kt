package sg.zentanix.sgid.adapter

import o.setReadPendingIntent

class SgidRequestScopesAdapterDiffUtil : setReadPendingIntent.notify<String>() {
    // Two scopes are the same when their strings are equal (both null counts as equal).
    override fun INotificationSideChannel(oldItem: String?, newItem: String?): Boolean {
        return oldItem == newItem
    }

    /**
     * A scope string is its whole content, so the content check uses the same equality as the
     * identity check.
     */
    override fun `INotificationSideChannel$Default`(oldItem: String?, newItem: String?): Boolean {
        return oldItem == newItem
    }
}
