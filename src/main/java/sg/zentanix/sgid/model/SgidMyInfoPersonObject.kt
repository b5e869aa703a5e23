/*
 * Data holder pairing two strings, a uuid and a personJwe, for Moshi JSON.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON missing either field, since both are non-null.
 */
@JsonClass(generateAdapter = true)
data class SgidMyInfoPersonObject(
    val uuid: String,
    val personJwe: String
)
