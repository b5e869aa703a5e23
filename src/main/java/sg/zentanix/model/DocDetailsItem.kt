/*
 * Holds one document record (identity, issuer, dates, metadata, optional QR entries), with a
 * build-time generated Moshi JSON adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * When the JSON omits lastRefreshTime, isRefreshable or hasRefreshedBefore, their Kotlin defaults
 * apply.
 */
@JsonClass(generateAdapter = true)
data class DocDetailsItem(
    val documentID: String,
    val documentType: String,
    val documentSubType: String,
    val relationship: String,
    val status: String,
    val statusLabel: String?,
    val documentName: String,
    val issueDate: Long,
    val issuerLogo: String,
    val issuerName: String,
    val createdDate: Long,
    val isLatest: Boolean?,
    val metadata: List<DocMetadata>,
    val qr: List<DocQR>?,
    val lastRefreshTime: Long = 0,
    val isRefreshable: Boolean = false,
    val hasRefreshedBefore: Boolean = false,
    val isExpired: Boolean?,
    val expiryDate: Long?
)
