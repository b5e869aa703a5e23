/*
 * Holds the consent step's URL, method and transaction token, each a required non-null string.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAuthResponseConsent(

    val url: String,

    val method: String,

  val transactionToken: String,

)
