/*
 * Moshi model pairing a partner with its scopes; the transient identity is skipped by JSON and
 * decodes as null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrIdPartnerObject(
    val partner: QrIdPartner,
    val scopes: List<QrIdScope>,
    @Transient
    val identity: PersonDataObject? = null
)
