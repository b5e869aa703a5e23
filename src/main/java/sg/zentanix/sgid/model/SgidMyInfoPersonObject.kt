package sg.zentanix.sgid.model

import o.getColumnKey

/**
 * Data class, so equality and hashCode depend on both uuid and personJwe.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class SgidMyInfoPersonObject(
    val uuid: String,
    val personJwe: String
)
