/*
 * Holds one signing response with its partner, logo URL, optional scopes, request type, consent,
 * requests and iat value.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2Response(
    val partner: SignV2Partner,
    val logoUrl: String,
    val scopes: List<SignV2Scope>?,
    val requestType: String,
    val consent: SignV2ConsentResponse,
    val requests: List<SignV2Request>,
    val iat: Long
){
    /**
     * String constants for the two request kinds; nothing in this class checks requestType against
     * them.
     */
    companion object {
        const val DOCUMENT_HASH_SIGNING = "document-hash-signing"
        const val TRANSACTION_HASH_SIGNING = "transaction-hash-signing"
    }
}
