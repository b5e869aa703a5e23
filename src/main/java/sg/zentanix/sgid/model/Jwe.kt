/*
 * Holds a JWE's five string parts, mapped to JSON by Moshi.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * Snake_case property names are used directly as the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class Jwe(val header: String, val enc_key: String, val iv: String, val cipher: String, val auth_tag: String)
