package sg.zentanix.sgid.model

import o.getColumnKey

/**
 * Holds one encrypted payload; each block key maps to exactly one SgidSignedBlock.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class EncryptedRequestedDataObject(
    val pid:String,
    val session_key:String,
    val block:Map<String,SgidSignedBlock>,
    val enc_key:String
)
