/*
 * Runs a background job that reports whether the app's Kronos clock has synced, and holds a TLS
 * setup helper. doWork reads the provider's ntpClock and turns its sync state into a WorkManager
 * result. TrustConfig takes a set of TLS versions, loads the platform's default X509 trust
 * manager, and builds a TlsSocketFactory from the versions' Java names.
 */
package sg.zentanix.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.EnumSet
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.NdiApplication as TimeProvider
import core.TlsSocketFactory
import okhttp3.TlsVersion as TlsProtocol

class KronosTimeSyncWorker(
    context: Context,
    parameters: WorkerParameters,
    private val timeProvider: TimeProvider
) : CoroutineWorker(context, parameters){

    /**
     *
     * Get Kronos Time State
     *
     * Maps the Kronos sync state to the work result.
     *
     */

    override suspend fun doWork(): Result {
        // Null when the provider has no Kronos clock, so the sync state has three values, not two.
        // Kronos gives an NTP time only once a sync has succeeded.
        val kClient = timeProvider.ntpClock?.let { it.getCurrentNtpTimeMs() != null }
        // The state message is built but not emitted anywhere.
        "KRONOS TIME SYNC STATE = $kClient at ${Date(timeProvider.networkTimeMillis())}"

       // A clock that has synced gives success, an unsynced clock is retried, and no clock at all
       // ends the job with a final failure.
       return when{
            kClient == true -> Result.success()
            kClient == false -> Result.retry()
            else -> Result.failure()
        }
    }

    class TrustConfig private constructor(){

        var trustManager: X509TrustManager? = null
        var sslSocketFactory: SSLSocketFactory? = null

        /**
         * Only the public constructor sets this, and the primary constructor is private, so it is
         * always set before toStringArray runs.
         */
        private lateinit var sets: EnumSet<TlsProtocol>

        private fun toStringArray(): Array<String>{
            // For example, TLS_1_2 and TLS_1_3 give "TLSv1.2" and "TLSv1.3", in the enum's
            // declared order.
            return sets.map { it.javaName }.toTypedArray()
        }

        constructor(sets: EnumSet<TlsProtocol>) : this(){

            this.sets = sets

            try {

                val factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory
                        .getDefaultAlgorithm())

                // A null KeyStore makes the factory use the system's default trust anchors.
                factory.init(null as KeyStore?)

                val trustManagers: Array<TrustManager> = factory.trustManagers

                // This check makes the cast below sound.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException(
                        "Unexpected default trust managers:" + trustManagers.contentToString()
                    )
                }

                trustManager = trustManagers[0] as X509TrustManager

                sslSocketFactory = TlsSocketFactory(toStringArray())

            }catch (ks: KeyStoreException) {
                // On any caught exception both public fields stay null.
                ks.printStackTrace()
            }catch (na: NoSuchAlgorithmException) {
                na.printStackTrace()
            }catch (ka: KeyManagementException) {
                ka.printStackTrace()
            }

        }

    }



}
