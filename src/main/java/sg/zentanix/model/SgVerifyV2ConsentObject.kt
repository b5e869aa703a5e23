package sg.zentanix.model

import o.getColumnKey

/**
 * transactionToken is optional and defaults to null when not supplied.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class SgVerifyV2ConsentObject (
    val url: String,
    val method: String,
    val transactionToken: String? = null
)
