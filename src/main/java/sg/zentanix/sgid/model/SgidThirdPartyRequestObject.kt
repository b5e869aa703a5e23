/*
 * Plain holder of three strings and a string list, serialized as JSON through Moshi.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgidThirdPartyRequestObject(
        val nric: String,
        val sessionKey: String,
        val masterKey: String,
        val sourceKeys: List<String>
)
