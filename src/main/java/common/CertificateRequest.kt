package common

/** A certificate request of the app: which of the user's certificates it is for. */
object CertificateRequest {
    enum class Type { Auth }
}
