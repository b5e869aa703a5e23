package sg.zentanix.sgnotify.model

import o.getColumnKey

/**
 * Defaulting message to null also gives the class a no-argument constructor.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class InboxApiCtaResponseObject(
    @JvmField val message: String? = null,
)
