/*
 * Data holder whose blocks list maps string keys to SgidFieldJwe entries.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SgidThirdPartyResponseSignedPayload(val blocks: List<Map<String, SgidFieldJwe>>)
