package sg.zentanix.sgid.model

/**
 * Equality and hashing compare both uuid and jwk by value.
 */
data class SgidMyInfoSessionKeys(val uuid: String, val jwk: String)
