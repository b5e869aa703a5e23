package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * One QR code of a wallet document: its kind ("online" or an offline kind), the encoded value and
 * when it stops being valid. The metadata (title, subtitle and further lines shown beside the
 * code) and the index that orders the codes are not part of the server's QR object, so the adapter
 * leaves them at their defaults.
 */
@JsonClass(generateAdapter = true)
data class DocQR(
    val id: String? = null,
    val type: String,
    val value: String,
    val expiryDate: Long?,
    val metadata: List<DocQrMetadata>? = null,
    val index: Int = 0,
)
