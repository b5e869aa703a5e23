/*
 * Background worker that reports detected device threats to a server through ThreatApi. The threat
 * names arrive as a string array in the input data; with none, the run succeeds without any
 * request. Otherwise it builds a RequestConfig and a DeviceThreatObject from values computed
 * lazily on first use: a user id and an ffid read from SharedPreferences, a device tag and device
 * details. Failed reports are retried by WorkManager a limited number of times.
 */
package sg.zentanix.worker

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.lang.reflect.Method
import java.util.Locale
import app.NdiApplication as MainApplication
import o.PreferenceStore
import o.ReflectionCache
import core.ThreatApi
import sg.zentanix.model.DeviceThreatObject
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig

/**
 * The application object is used as the context for the preference store, as the source of
 * resource strings and as the network time clock.
 */
class ThreatLoggingWorker(
    private val context: Context, private val workerParams: WorkerParameters,
    private val clock: MainApplication,
    private val threatApi: ThreatApi
) : CoroutineWorker(context, workerParams) {

    companion object

    // Preference store instance, obtained through its reflectively resolved companion
    private val backend by lazy {
        val minVolume = AudioTrack.getMinVolume()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        ((ReflectionCache.loadClass(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
            5 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
            Color.rgb(0, 0, 0) + 16777751
        ) as Class<*>).getField("d").get(null) as PreferenceStore.Companion).getInstance(clock)
    }
    /**
     * Both ffid and userId fetch SharedPreferences by calling aBc_ on the store, sharing one cache
     * key, so whichever initializer runs first resolves the Method and the others reuse it.
     */
    private val ffid: String by lazy {
        val store = backend
        val preferences = try {
            var method = ReflectionCache.cache.get(791017621)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    View.MeasureSpec.getMode(0).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                    535 - KeyEvent.normalizeMetaState(0)
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.cache.put(791017621, method)
            }
            (method as Method).invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing key gives an empty string, not null, so the request always carries a string.
        preferences.getString("NDI_FFID", null) ?: ""
    }
    private val userId: String by lazy {
        val store = backend
        val preferences = try {
            var method = ReflectionCache.cache.get(791017621)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                method = (ReflectionCache.loadClass(
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                    TextUtils.indexOf("", "", 0, 0) + 535
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.cache.put(791017621, method)
            }
            (method as Method).invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // With no user_id entry the resource string is used, so the worker never sends a null user
        // id.
        if (preferences.contains("user_id")) {
            val userStore = backend
            val userPreferences = try {
                var method = ReflectionCache.cache.get(791017621)
                if (method == null) {
                    val longPressChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.loadClass(
                        longPressChar,
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 5,
                        535 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.cache.put(791017621, method)
                }
                (method as Method).invoke(userStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Uppercasing with Locale.ROOT keeps the result the same on every device locale, for
            // example "abc" becomes "ABC". A null value also falls back to the resource string.
            userPreferences.getString("user_id", null)?.uppercase(Locale.ROOT)
                ?: clock.getString(2132018308)
        } else {
            clock.getString(2132018308)
        }
    }
    /**
     * Each provider object is the initializer itself. deviceTag is read twice in doWork, for uuid
     * and security_clientId, but its reflective calls run once per worker instance.
     */
    private val deviceTag by lazy(DeviceTagProvider)
    private val deviceDetails by lazy(DeviceDetailsProvider)
    override suspend fun doWork(): Result {
        // A missing array and an empty array both end the run as a success, so a bad input is
        // never retried.
        val threats: List<String> =
            inputData.getStringArray("DeviceCheckWorker")?.toList()
                ?: return Result.success()
        if (threats.isEmpty()) return Result.success()

        return try {
            val requestConfig = RequestConfig(
                scope = "spm_threatlog",
                nric = userId,
                uuid = deviceTag,
                ffid = ffid,
                mode = 1
            )
            val request = DeviceThreatObject(
                time = clock.networkTimeMillis(),
                security_state = threats,
                security_clientId = deviceTag,
                security_device_details = deviceDetails
            )
            threatApi.report(requestConfig, body = request)
            Result.success()
        } catch (e: Exception) {
            // Tag and message for the debug log
            arrayOf<Any?>("ThreatLoggingWorker", "$runAttemptCount retries due to $e")
            // runAttemptCount starts at 0, so the runs numbered 0, 1 and 2 are retried on failure.
            // The run after that, with a count of 3, returns failure and stops further retries.
            if (runAttemptCount <= 2) Result.retry()
            else Result.failure()
        }
    }
}
