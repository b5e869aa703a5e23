package sg.zentanix.fragment

import android.app.Application
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import o.KeyAliasSource

/**
 * signing: the certificates the app keeps in the Android key store with their keys (the signing
 * onboarding stores the issued signing certificate under its alias): whether one is there and
 * usable, and whether it is due for renewal.
 */
object CertificateVerifier {
    private const val KEY_STORE = "AndroidKeyStore"

    /** From this many days before its end a certificate is to be renewed (the renewal notice's first reason). */
    private val RENEWAL_WINDOW_MS = TimeUnit.DAYS.toMillis(30)

    /**
     * True when the key store holds a certificate issued for the key under [alias] (not the key's
     * own self-signed placeholder) that is valid now. A key store that can't be read holds none.
     */
    fun checkCertificateViaSDK(application: Application, alias: KeyAliasSource.AliasHolder): Boolean {
        val certificate = certificate(alias) ?: return false
        if (certificate.issuerX500Principal == certificate.subjectX500Principal) return false
        return try {
            certificate.checkValidity()
            true
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    /** True when the certificate under [alias] ends within the renewal window (or has ended). */
    fun isRenewalRequired(alias: KeyAliasSource.AliasHolder): Boolean {
        val certificate = certificate(alias) ?: return false
        return certificate.notAfter.time - System.currentTimeMillis() <= RENEWAL_WINDOW_MS
    }

    private fun certificate(alias: KeyAliasSource.AliasHolder): X509Certificate? = try {
        KeyStore.getInstance(KEY_STORE).apply { load(null) }.getCertificate(alias.alias) as? X509Certificate
    } catch (e: GeneralSecurityException) {
        null
    } catch (e: IOException) {
        null
    }
}
