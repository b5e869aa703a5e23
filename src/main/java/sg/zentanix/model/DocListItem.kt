/*
 * Data holder for one document in a list, read from JSON by a Moshi adapter; only isExpired and
 * expiryDate may be null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocListItem(
    val documentID: String,
    val documentType: String,
    val documentSubType: String,
    val relationship: String,
    val status: String,
    val documentName: String,
    val issueDate: Long,
    val issuerLogo: String,
    val issuerName: String,
    val createdDate: Long,
    val isExpired: Boolean?,
    val expiryDate: Long?
)
