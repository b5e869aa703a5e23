/*
 * Holds five string fields that Moshi converts to and from JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses property names as JSON keys; txnNo and state accept null.
 */
@JsonClass(generateAdapter = true)
data class QrIdPushDataObjectNew(
    val client_id: String,
    val sub: String,
    val callback: String,
    val txnNo: String?,
    val state: String?
)
