/*
 * Holds a key/value detail row with optional masking.
 */
package sg.zentanix.model

/**
 * isMasked alone is mutable and starts false.
 */
data class NdiCertDetailItem(
    val key: String,
    val value: String,
    val maskable: Boolean,
    val maskValue: String?,
    var isMasked: Boolean = false
) : BaseNdiCertDetailItem()
