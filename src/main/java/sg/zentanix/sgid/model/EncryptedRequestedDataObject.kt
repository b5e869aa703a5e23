package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter, so JSON keys must match property names exactly; block
 * values may be null.
 */
@JsonClass(generateAdapter = true)
data class EncryptedRequestedDataObject(
    val pid:String,
    val session_key:String,
    val block:Map<String,SgidSignedBlock?>,
    val enc_key:String
)
