package common

/** The authentication certificate's state as the home screen hears of it (MUTABLE_TOKEN_DELINK_STATE_FLOW). */
object CertStatusChecker {
    enum class AuthCertEvent {
        AUTH_CERT_VALID,
        AUTH_CERT_EXPIRING_90_DAYS,
        AUTH_CERT_EXPIRING_30_DAYS,
        AUTH_CERT_NAME_CHANGE_RENEWAL,
    }
}
