/*
 * Holds a remote authorization response: partner, context, logoUrl and consent are required, while
 * terms, notesUrl, transactionSigning and scopes may be null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAuthResponse(

    val partner: RemoteAuthPartner,

    val context: String,

    val terms: String?,

    val logoUrl: String,

    val notesUrl: String?,

    val transactionSigning: Boolean?,

    val scopes: List<RemoteAuthScope>?,

    val consent: RemoteAuthResponseConsent,

)
