/*
 * Certificate renewal response read by Moshi, where every field is a nullable string that stays
 * null when its key is missing.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertRenewalResponse (
    val uuid:String?,
    val reg_ref:String?,
    val nric:String?,
    val full_name:String?,
    val dob:String?,
    val myinfo:String?,
    val foreign_id:String?,
    val foreign_id_coi:String?
)
