package sg.zentanix.sgid.model

import o.aNm

/* Each field is present as a JWE and a sign */
@aNm(aMn = true)
data class SgidFieldJwe(
        val jwe: String,
        val sign: String
)
