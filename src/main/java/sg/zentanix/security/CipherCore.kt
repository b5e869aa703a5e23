package sg.zentanix.security

/**
 * The app's store of secret values (TLS client key, certificates, integrity keys), read by
 * [CipherClient] under fixed keys. Its implementation is native and the tree does not hold the
 * library, so here every read fails with UnsatisfiedLinkError, as the code fails without it.
 */
object CipherCore {
    @JvmStatic
    external fun get(key: String): String
}
