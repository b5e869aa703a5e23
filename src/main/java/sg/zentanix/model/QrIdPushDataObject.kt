/*
 * Data carried for a push, with a Moshi-generated JSON adapter; only txnNo and state may be null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrIdPushDataObject(
    val client_id: String,
    val uinfin: String,
    val callback: String,
    val txnNo: String?,
    val state: String?
)
