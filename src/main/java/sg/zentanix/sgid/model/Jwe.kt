package sg.zentanix.sgid.model

/**
 * Holds the five JWE compact-serialization parts in their dot-separated order.
 */
data class Jwe(val header: String, val enc_key: String, val iv: String, val cipher: String, val auth_tag: String)
