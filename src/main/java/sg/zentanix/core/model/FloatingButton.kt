/*
 * Holds one floating button's label, optional icon, card index and which code it shows: none,
 * barcode or QR code.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloatingButton(
    val buttontext: String,
    val icon: String?,
    val cardindex: Int,
    val showcode: Int,  // 0 = no code, 1 = barcode, 2 = QR code
) {
    companion object {
        const val NO_CODE = 0
        const val BARCODE = 1
        const val QR_CODE = 2
    }
}
