/*
 * Builds a TLS setup that trusts the certificates stored in the raw resources listed in the
 * network options, then installs one HTTP client built on it as the transports' primary and
 * secondary client. Each resource is parsed into an in-memory key store, which feeds a trust
 * manager factory and then a TLS context whose socket factory goes to the client builder. Any
 * failure surfaces as a NetworkException. A helper also turns a rectangle into a JSON array.
 */
package com.jallelor.sdk.network;

import android.content.Context;
import android.graphics.RectF;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.core.exception.NetworkException;
import com.jallelor.sdk.logging.IPLog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import vendor.HttpClient;
import vendor.NetworkSettings;

import org.json.JSONArray;
import org.json.JSONException;

class SslConfigurator {

    private static final String TAG = NetworkClient.class.getSimpleName();

    static void installCertificates(Context context, JalleLor.Options.Network network, NetworkSettings.Transports transports) throws NetworkException {
        try
        {
            // Load CAs from an InputStream
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store; entries cannot be added until it is
            // loaded.
            keyStore.load(null, null);
            // i numbers resources from 1 and j numbers certificates within one file from 0, so two
            // files where the second holds two certificates give aliases ca1-0, ca2-0 and ca2-1,
            // and no entry overwrites another.
            int i = 0;
            for (Integer id: network.certificates) {
                i++;
                int j = 0;
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                try (InputStream cert = new BufferedInputStream(context.getResources().openRawResource(id))) {
                    Collection<? extends Certificate> certificates = cf.generateCertificates(cert);
                    // This exception is caught by the handler below and rethrown with the same
                    // message.
                    if(certificates.isEmpty()) {
                        throw new NetworkException(context, "Certificate file appears to be empty or not valid");
                    }
                    for (Certificate certificate : certificates) {
                        keyStore.setCertificateEntry("ca" + i + "-" + j, certificate);
                        IPLog.v(TAG,"ca" + i + "-" + j + "=" + ((X509Certificate) certificate).getSubjectDN());
                        j++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new NetworkException(context, e.getLocalizedMessage());
                }
            }

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf;

            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            // The same client instance serves as both primary and secondary.
            transports.usesCustomCertificates = true;
            transports.secondaryClient = transports.primaryClient = new HttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory())
                    .build();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new NetworkException(context, e.getLocalizedMessage());
        }
    }

    /**
     * Element order is left, top, width, height: a rect from (10, 20) to (30, 50) gives [10, 20,
     * 20, 30].
     */
    static JSONArray rectToJson(RectF rect) throws JSONException {
        JSONArray result = new JSONArray();
        result.put(rect.left);
        result.put(rect.top);
        result.put(rect.width());
        result.put(rect.height());
        return result;
    }

}
