package o

/**
 * The aliases under which the app keeps its keys and certificates in the Android key store: the
 * authentication key, the signing key and the identity certificate that revocation deactivates, and
 * the corporate profile's authentication key.
 */
object KeyAliasSource {
    enum class AliasHolder(val alias: String) {
        Auth("ndi_auth_key"),
        Signing("ndi_signing_key"),
        IdentityCertificate("ndi_identity_certificate"),
        // login: the corporate profile's authentication key (the diagnostics check it apart)
        CdiAuth("ndi_cdi_auth_key"),
    }
}
