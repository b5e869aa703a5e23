/*
 * Builds the named HTTP clients used elsewhere: a base client with timeouts, certificate pins and
 * a TLS 1.2 socket factory; a variant of it that follows redirects; and a REST adapter that sends
 * calls through the base client. Both derived providers take the base client as a parameter, so
 * the base binding has to be resolvable first. All TLS setup happens in createBaseBuilder, which
 * logs TLS setup failures and still returns the builder.
 */
package o

import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.Security
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import org.conscrypt.Conscrypt

object TlsClientFactory {
    @ProvidesBinding
    @NamedBinding(name = "BASE_OKHTTP_CLIENT")
    fun baseClient(): NetworkClient {
        return NetworkClient(createBaseBuilder())
    }

    @ProvidesBinding
    @NamedBinding(name = "MTLS_OKHTTP_CLIENT_FOLLOW_REDIRECTS")
    fun redirectFollowingClient(@NamedBinding(name = "BASE_OKHTTP_CLIENT") base: NetworkClient): NetworkClient {
        // The builder is seeded from the base client, and only followRedirects is changed
        // afterwards.
        val builder = NetworkClient.Builder(base)
        builder.followRedirects = true
        return NetworkClient(builder)
    }

    @ProvidesBinding
    @NamedBinding(name = "COMMON_REST_ADAPTER")
    fun singpassClient(@NamedBinding(name = "BASE_OKHTTP_CLIENT") base: NetworkClient): RestAdapter {
        val builder = RestAdapter.Builder()
        // The base client serves as the adapter's call factory; the cast throws ClassCastException
        // if NetworkClient is not a RemoteCall.Factory.
        val callFactory = Objects.requireNonNull(base, "client == null") as RemoteCall.Factory
        builder.callFactory = Objects.requireNonNull(callFactory, "factory == null")
        val urlBuilder = builder.baseUrl("https://www.singpass.gov.sg/")
        urlBuilder.converterFactories
            .add(Objects.requireNonNull(BasicConverterFactory() as BodyConverter.Factory, "factory == null"))
        urlBuilder.converterFactories
            .add(Objects.requireNonNull(SharedConverterFactory.create() as BodyConverter.Factory, "factory == null"))
        return urlBuilder.build()
    }

    private fun createBaseBuilder(): NetworkClient.Builder {
        val info = TlsProtocol.TLS_1_2.protocolName
        val manager: NetworkClient.Builder = NetworkClient.Builder().apply {
            connectTimeout = HttpUtil.checkDuration("timeout", 10, TimeUnit.SECONDS)
            readTimeout = HttpUtil.checkDuration("timeout", 60, TimeUnit.SECONDS)
            followRedirects = false
            retryOnConnectionFailure = true
            followSslRedirects = false
            val hostsAndPins = PinSettings.hostsAndPins

            // Each host entry is followed by its "sha256/" pins.
            val pinsBuilder = CertificatePins.Builder()
            // Reading index 0 requires a non-empty list, and any pin placed before the first host
            // is paired with that first entry. Example: [hostA, sha256/X, sha256/Y, hostB,
            // sha256/Z] gives (hostA,X), (hostA,Y), (hostB,Z).
            var host = hostsAndPins[0]
            for (entry in hostsAndPins) {
                // The prefix match ignores case, so "SHA256/" entries are also treated as pins.
                if (entry.startsWith("sha256/", ignoreCase = true)) {
                    pinsBuilder.pins.add(CertificatePins.Pin(host, entry))
                } else {
                    host = entry
                }
            }

            // Converting to a set drops duplicate host and pin pairs.
            val result = CertificatePins(pinsBuilder.pins.toSet())
            // The builder's routeDatabase is cleared only when the pin set differs from the
            // current one; connectionSpecs below follow the same pattern.
            if (result != certificatePins) {
                routeDatabase = null
            }
            certificatePins = result
        }
        // Use the installed Conscrypt provider or build a new one; fall back to the default provider.
        val sslContext = try {
            Security.getProviders().joinToString(",") { it.name }
            val conscryptProvider = Security.getProvider("Conscrypt")
            if (conscryptProvider == null) {
                // A Conscrypt provider built here is passed straight to getInstance and is not
                // registered with Security.
                SSLContext.getInstance(info, Conscrypt.newProviderBuilder().setName("Conscrypt").build())
            } else {
                SSLContext.getInstance(info, conscryptProvider)
            }
        } catch (e: NoSuchAlgorithmException) {
            SSLContext.getInstance(info)
        } catch (e: NoSuchProviderException) {
            SSLContext.getInstance(info)
        } catch (e: IllegalArgumentException) {
            SSLContext.getInstance(info)
        } catch (e: NullPointerException) {
            SSLContext.getInstance(info)
        }
        sslContext.provider
        try {
            // Produces a one-element list holding BASE_SPEC restricted to TLS 1.2.
            val connectionSpec = TlsConnectionSpec.Builder(TlsConnectionSpec.BASE_SPEC)
                .tlsVersions(TlsProtocol.TLS_1_2)
                .build()
                .let { arrayListOf(it) }

            manager.run {
                if (connectionSpec != connectionSpecs) {
                    routeDatabase = null
                }
                connectionSpecs = HttpUtil.toImmutableList(connectionSpec)
                val keyManagers = Tls12SocketFactory.keyManagers()
                val x509TrustManager = Tls12SocketFactory.trustManager()

                // A null key manager array only triggers a warning; SSLContext.init accepts null
                // and then uses the default key managers.
                if (keyManagers == null) {
                    DebugLogger.instance.warn("Debug -- %s (warning) -- %s", "TLS12SocketFactory", "KEYMANAGER IS NULL!!!!"
                    )
                }
                // The context must be initialised before socketFactory is read on the next line.
                sslContext.init(keyManagers, arrayOf(x509TrustManager), SecureRandom())
                sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), Tls12SocketFactory.trustManager())
            }
        } catch (e: Exception) {
            DebugLogger.instance.warn("Debug -- %s (warning) -- %s", "TLS12SocketFactory", "Error while setting TLS 1.2 compatibility -- ${e.message}")
        }
        return manager
    }

    @JvmStatic
    fun optionalDependency(): OptionalDependency? {
        // Always returns null.
        return null
    }
}
