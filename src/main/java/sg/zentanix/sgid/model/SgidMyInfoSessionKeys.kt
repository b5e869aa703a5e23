/*
 * Pairs a uuid with a jwk string; Moshi generates its JSON adapter.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgidMyInfoSessionKeys(val uuid: String, val jwk: String)
