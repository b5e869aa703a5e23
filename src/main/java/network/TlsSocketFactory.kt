/*
 * Wraps another SSLSocketFactory so that every socket it creates goes through
 * SocketConfigurator.configure before being returned. Cipher-suite queries go straight to the
 * delegate. The companion supplies a default X509 trust manager, built once, and client key
 * managers loaded from a Base64-encoded, password-protected PKCS12 keystore taken from
 * CipherClient.
 */
package network

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import sg.zentanix.security.CipherClient

/**
 * The delegate does the actual socket creation; this class only post-processes each result.
 */
class TlsSocketFactory(
    private val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites() = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites() = delegate.supportedCipherSuites

    override fun createSocket() =
        SocketConfigurator.configure(delegate.createSocket())

    override fun createSocket(
        s: Socket,
        host: String,
        port: Int,
        autoClose: Boolean
    ) = SocketConfigurator.configure(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int) =
        SocketConfigurator.configure(delegate.createSocket(host, port))

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ) = SocketConfigurator.configure(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(
        host: InetAddress,
        port: Int
    ) = SocketConfigurator.configure(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int,
    ) = SocketConfigurator.configure(delegate.createSocket(address, port, localAddress, localPort))

    companion object {
        // The trust manager is computed on first access and cached. Passing a null KeyStore makes
        // the factory use the platform's default trusted roots, and first throws
        // NoSuchElementException if no X509TrustManager is returned.
        val trustManager: X509TrustManager by lazy {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                init(null as KeyStore?)
                trustManagers.first { it is X509TrustManager } as X509TrustManager
            }
        }

        // Returns null when no password is available, so callers get no client certificate. The
        // keystore string is decoded before that check, so a decoding failure throws even then.
        fun keyManagers(): Array<KeyManager>? {
            val mtls = CipherClient.mtls()
            // The client keystore is Base64-encoded; failures inside the reflective call are rethrown as their cause
            val bs = try {
                // Flag 0 is Base64.DEFAULT.
                Base64::class.java.getMethod("decode", String::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, mtls, 0) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val mtls_pw = CipherClient.mtls_pw()
            if (mtls_pw.isNullOrBlank()) return null

            val keystoreInputstream: InputStream = ByteArrayInputStream(bs)
            val password = mtls_pw.toCharArray()

            val keyStore = KeyStore.getInstance("PKCS12")
            keyStore.load(keystoreInputstream, password)

            val kmf: KeyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // The same password unlocks both the keystore and the private keys inside it.
            kmf.init(keyStore, password)

            return  kmf.getKeyManagers()
        }
    }
}
