package common

/** eservice: how the user passed the local authentication before an e-service's login. */
enum class LoginMode {
    Pin,
    Biometrics,
}
