package common

import android.app.Application
import javax.crypto.Mac

/**
 * The app's biometric key helper, as the revocation screen calls it: whether a user without the
 * biometric login passes with the device PIN ([aAO_]), the reset that follows it ([aAw_]), and
 * whether the key behind a prompt's MAC has changed since enrolment ([aAz_]). The other screens
 * load the same helper through o.ReflectionCache under a class name stored in hidden form; that
 * name is not decoded here, so each call fails, as the code's path fails without the class.
 */
object BiometricBondLocalCrypto {
    @JvmStatic
    fun aAO_(application: Application): Boolean = throw notAvailable()

    @JvmStatic
    fun aAw_(application: Application): Unit = throw notAvailable()

    @JvmStatic
    fun aAz_(application: Application, mac: Mac): Boolean = throw notAvailable()

    /**
     * tssign: the same hidden helper as the transaction-signing screen names it (SpregCertUtil):
     * whether the app is set up ([beG]), whether a signing certificate stands under the alias
     * ([checkSignCert]) and whether it is due for renewal ([hasToRenewSignCert]); the document
     * screen loads these through o.ReflectionCache from the same hidden class, so they fail too.
     */
    @JvmStatic
    fun beG(): Boolean = throw notAvailable()

    suspend fun checkSignCert(application: Application, alias: o.KeyAliasSource.AliasHolder): Boolean = throw notAvailable()

    @JvmStatic
    fun hasToRenewSignCert(alias: o.KeyAliasSource.AliasHolder): Boolean = throw notAvailable()

    private fun notAvailable() =
        IllegalStateException("the biometric key helper is named only in hidden form")
}
