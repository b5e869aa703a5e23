package o

/**
 * What a fingerprint module ([FingerprintModule]) tells the one who started the authentication
 * ([FingerprintAuthenticator.notify]): a recognised finger, or a failure with its reason, whether it
 * ends the authentication ([fatal]) and the sensor's message, where there is one.
 */
interface AuthenticationCallback {
    fun onSuccess()

    fun onFailure(reason: FingerprintStatus?, fatal: Boolean, message: CharSequence?)
}
