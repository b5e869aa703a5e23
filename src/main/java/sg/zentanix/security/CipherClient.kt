/*
 * Returns named configuration strings, each looked up by passing a fixed hex key to
 * CipherCore.get. The object holds no state of its own.
 */
package sg.zentanix.security

object CipherClient {
    /**
     * Nothing is cached here, so each call repeats the CipherCore lookup.
     */
    fun landscape(): String =
        CipherCore.get("992763c3260eacff8cdc4c8bba147554")

    fun mtls(): String =
        CipherCore.get("4b019a0bad5df9820f36878328b7d366")

    fun mtls_pw(): String =
        CipherCore.get("945e86cc0621470832376f80adbcf28f")

    fun mtls_keystore_type(): String =
        CipherCore.get("f67df1947a84b5ccbfb331eed8a4735c")

    fun myInfoPubCert(): String =
        CipherCore.get("784598d6a3c19de00c3eac0ea88d2139")

    fun play_integrity_cert_sha256_digest(): String =
        CipherCore.get("3c3833c77e2083c40846ff768b9c6f59")

    fun play_integrity_dec_key(): String =
        CipherCore.get("9ee603d2e8c1b6b7a43174b72a4669e5")

    fun play_integrity_ver_key(): String =
        CipherCore.get("e7abaa7e7dddc4a90575c28866eea746")
}
