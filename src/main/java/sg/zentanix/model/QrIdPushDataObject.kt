package sg.zentanix.model

import annotation.CodegenClass

/**
 * Only txnNo and state may be null; the other three fields are required.
 */
@CodegenClass(generateAdapter = true)
data class QrIdPushDataObject(
    val client_id: String,
    val uinfin: String,
    val callback: String,
    val txnNo: String?,
    val state: String?
)
