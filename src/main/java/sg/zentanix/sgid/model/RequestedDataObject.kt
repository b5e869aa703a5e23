/*
 * Moshi-generated adapter maps this JSON record; block values may be null per key.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedDataObject(
    val pid: String,
    val session_key: String,
    val block: Map<String,SgidSignedBlock?>,
    val block_key: String,
){}
