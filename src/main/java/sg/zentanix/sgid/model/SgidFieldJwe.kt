package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/* Each field is present as a JWE and a sign */
@JsonClass(generateAdapter = true)
data class SgidFieldJwe(
        val jwe: String,
        val sign: String
)
