/*
 * Sealed parcelable contract for authentication requests, exposing request and optional expiry
 * times, a URL, a mutable QR type and expiry handling.
 */
package sg.zentanix.core.model

import android.os.Parcelable

sealed interface AuthenticationBase : Parcelable {
    val requestedTime: Long
    val expiryTime: Long?
    val URL: String
    var qrType: Int
    fun getDisplayName(defaultName: String = ""): String
    fun isTimeExpired(currentTime: Long): Boolean
    fun setIsExpiredFlag(isExpired: Boolean)
}
