// Stand-in for the fingerprint library's authentication listener (the library is not served; the tree
// holds its provider and status classes, o.FingerprintProvider and o.FingerprintStatus).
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
