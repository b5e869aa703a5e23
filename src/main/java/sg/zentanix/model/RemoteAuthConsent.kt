/*
 * Pairs a consent string with a transaction token for Moshi JSON conversion.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RemoteAuthConsent(
  val consent: String,
  val transactionToken: String,
)
