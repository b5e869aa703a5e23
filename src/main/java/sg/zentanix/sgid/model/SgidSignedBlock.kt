package sg.zentanix.sgid.model

/**
 * A signed block of the request data is one field's JWE with its signature: the same shape as
 * [SgidFieldJwe], so the one class serves under both names.
 */
typealias SgidSignedBlock = SgidFieldJwe
