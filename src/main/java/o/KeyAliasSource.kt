package o

/**
 * The aliases under which the app keeps its keys and certificates in the Android key store: the
 * authentication key, the signing key and the identity certificate that revocation deactivates.
 */
object KeyAliasSource {
    enum class AliasHolder(val alias: String) {
        Auth("ndi_auth_key"),
        Signing("ndi_signing_key"),
        IdentityCertificate("ndi_identity_certificate"),
    }
}
