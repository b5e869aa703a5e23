/*
 * Wraps a TLSv1.2 SSLContext's socket factory so that any socket it hands out that is an SSLSocket
 * has TLSv1.1 and TLSv1.2 enabled. The constructor builds the context with the platform's default
 * X.509 trust manager when one is found. Each createSocket overload calls the delegate and then
 * passes the result through enableTlsProtocols. Cipher-suite queries go straight to the delegate.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class Tls12SocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when the platform has no TLSv1.2 provider.
        SSLContext instance = SSLContext.getInstance("TLSv1.2");
        X509TrustManager defaultTrustManager = defaultTrustManager();
        // No key managers are given, so no client certificate is offered; a null trust manager
        // array and a null SecureRandom leave the choice to the provider's defaults.
        instance.init(null, defaultTrustManager != null ? new TrustManager[]{defaultTrustManager} : null, null);
        this.delegate = instance.getSocketFactory();
    }

    private static Socket enableTlsProtocols(Socket socket) {
        // Plain sockets pass through unchanged; for an SSLSocket the list replaces whatever
        // protocols were enabled, and an unsupported name makes setEnabledProtocols throw
        // IllegalArgumentException.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    private static X509TrustManager defaultTrustManager() {
        X509TrustManager x509TrustManager;
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            instance.init((KeyStore) null);
            // Returns the first X509TrustManager found. Finding none, or a key store or algorithm
            // failure, yields null, which the constructor passes on as a null array.
            for (TrustManager trustManager : instance.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    return x509TrustManager;
                }
            }
            return null;
        } catch (KeyStoreException | NoSuchAlgorithmException unused) {
            x509TrustManager = null;
        }
        return x509TrustManager;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket() throws IOException {
        return enableTlsProtocols(this.delegate.createSocket());
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(str, i));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(str, i, inetAddress, i2));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(inetAddress, i));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // Layers TLS over an already connected socket; the boolean says whether closing the TLS
        // socket also closes the underlying one.
        return enableTlsProtocols(this.delegate.createSocket(socket, str, i, z));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
