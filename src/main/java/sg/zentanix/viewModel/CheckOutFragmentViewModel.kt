/*
 * Checks a visit out of a venue: onCheckIn validates the venue and launches checkOut on the IO
 * dispatcher, which builds a check-out request, wraps it in an encrypted assertion and sends it
 * through SafeEntryService. Results reach advance as a (status, message) pair through setStatus,
 * which also stores them in the SavedStateHandle so the last status is restored when the view
 * model is recreated. A successful or "TT-only" reply also marks the visit checked out in
 * SafeEntryDB. The preferences store and several lookups are reached through the companion's
 * reflective helpers.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.ReflectionCache as ClassResolver
import o.NameFormatter
import o.NetworkState
import o.PreferenceProvider
import o.SafeEntryService
import o.TimeFormatter
import o.logEvent
import o.standardRemoveAll
import o.writeInt32
import sg.zentanix.db.SafeEntryDB
import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject
import sg.zentanix.model.SafeEntryCheckInRequestObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.security.CipherClient
import sg.zentanix.service.NdiRequestAssertionInterceptor
import javax.inject.Inject
import app.NdiApplication

class CheckOutFragmentViewModel @Inject constructor(
    private val cacheStoreIndexValue : NdiApplication,
    private val safeEntryCheckOutPublisher : SafeEntryService,
    private val latchChecker : writeInt32,
    private val safeEntryDB: SafeEntryDB,
    private val cacheLevel : SavedStateHandle
) :
    BasePermissionAndroidViewModel(cacheStoreIndexValue) {

        /**
         * Generated once per view model instance, so every check-out from this instance sends the
         * same UUID in its assertion.
         */
        private val takeValue: String by lazy { UUID.randomUUID().toString() }
        /**
         * Read once on first use; a missing NDI_FFID key yields an empty string.
         */
        private val previousContains: String by lazy {
            preferences().getString("NDI_FFID", "") ?: ""
        }
        /**
         * Starts from the pair last saved by setStatus, or status 0 with no message when nothing
         * was saved.
         */
        val advance = MutableLiveData<Pair<Int, String?>>(
            Pair(
                cacheLevel.get<Int>("LIVE_DATA_CHECKOUT_API_STATUS") ?: 0,
                cacheLevel.get<String>("LIVE_DATA_CHECKOUT_API_ERROR")
            )
        )
        /**
         * Reads a static "INotificationSideChannel" companion from a resolved class and asks it
         * for an instance bound to the Application; preferences() invokes "cancel" on this object.
         */
        private val createArray: Any? by lazy {
            val provider = hiddenClass(0.toChar(), 86, 21)
                .getField("INotificationSideChannel").get(null) as PreferenceProvider.Companion
            provider.getInstance(getApplication<Application>())
        }
        /**
         * Upper-cased user_id, or "NA" when the key is absent or stored as null; cached after the
         * first read, so later preference changes are not seen.
         */
        private val eViewModel: String by lazy {
            if (preferences().contains("user_id")) {
                preferences().getString("user_id", null)?.toUpperCase(Locale.ROOT) ?: "NA"
            } else {
                "NA"
            }
        }
        /**
         * When user_name is absent the result is "" without passing through NameFormatter; when it
         * is present but null, "" is formatted.
         */
        private val offsetValue: String by lazy {
            var userName = ""
            if (preferences().contains("user_name")) {
                preferences().getString("user_name", null)?.toUpperCase(Locale.ROOT)?.let { userName = it }
                userName = NameFormatter.format(userName)
            }
            userName
        }

    /**
     * Must be non-blank when checkOut runs; otherwise a feature_error is logged and the run ends
     * in status -1.
     */
    var selectedVenue: String? = null

    // The preferences object is reached through the provider's hidden "cancel" method
    private fun preferences(): SharedPreferences =
        callHidden(0.toChar(), 86, 21, "cancel", emptyArray(), createArray) as SharedPreferences

    /**
     * A null venue fails at once with status -1. Any exception thrown inside checkOut, including
     * its own RuntimeExceptions, reaches the handler and is reported as status -1.
     */
    fun onCheckIn(venue: SafeEntryQueryResponseVenueItem?) {
        if (venue == null) {
            setStatus(-1, null, true)
            return
        }
        val handler = CoroutineExceptionHandler { _, _ ->
            setStatus(-1, null, true)
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            checkOut(venue)
        }
    }

    /**
     * Statuses set here: -2 no network, 2 checked out, 3 rejected by the server, -1 when no local
     * row was updated.
     */
    private suspend fun checkOut(queryVenue: SafeEntryQueryResponseVenueItem) {
        if (!NetworkState.isAvailable(cacheStoreIndexValue)) {
            setStatus(-2, null, true)
            return
        }

        // A null or empty group list sends no groupSubs; otherwise the subs are resolved through
        // the hidden "cancelAll" call.
        val groupSubs = queryVenue.groupSubs
        val familyMembers: List<SafeEntryCheckInFamilyMemberObject>? =
            if (groupSubs == null || groupSubs.isEmpty()) {
                null
            } else {
                val memberLookup = hiddenClass(43466.toChar(), 16, 19).getField("asBinder").get(null)
                val subs = groupSubs.map { it.sub }
                // The hidden call gets the continuation as its last argument; a returned value is
                // used directly, otherwise the coroutine resumes when the callee completes the
                // continuation.
                val resolved = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    callHidden(
                        43466.toChar(), 16, 19, "cancelAll",
                        arrayOf(List::class.java, Continuation::class.java),
                        memberLookup, subs, continuation
                    )
                } as List<*>?
                if (resolved == null || resolved.isEmpty()) {
                    null
                } else {
                    // Every resolved element must be a String; anything else throws
                    // ClassCastException, ending in status -1.
                    resolved.map { SafeEntryCheckInFamilyMemberObject(it as String) }
                }
            }

        val checkOutRequest = SafeEntryCheckInRequestObject(
            queryVenue.appId,
            queryVenue.tenantId,
            queryVenue.tenantName,
            queryVenue.venueName,
            "checkout",
            offsetValue,
            "uinfin",
            eViewModel,
            source = queryVenue.source,
            groupSubs = familyMembers,
        )

        val url = selectedVenue
        if (url.isNullOrBlank()) {
            logEvent(
                latchChecker, "feature_error", "error",
                cacheStoreIndexValue.getString(2131951795, "se_entry", "invalid_url")
            )
            // Caught by the handler in onCheckIn, which sets status -1 after the log event.
            throw RuntimeException("URL is empty or null!")
        }

        val certLookup = hiddenClass(43466.toChar(), 16, 19).getField("asBinder").get(null)
        // "notify" takes the public certificate text and returns a Pair of parsed certificate and
        // error text; a null certificate aborts the run with that error text.
        val certResult = callHidden(
            43466.toChar(), 16, 19, "notify", arrayOf(String::class.java),
            certLookup, CipherClient.myInfoPubCert()
        ) as Pair<*, *>
        val certificate = certResult.first as X509Certificate?
        val certError = certResult.second as String?
        if (certificate == null) {
            throw RuntimeException("Unable to parse cert for JWE payload - $certError")
        }

        // Combines the cached user id, the per-instance UUID and NDI_FFID with the parsed
        // certificate.
        val assertion = NdiRequestAssertionInterceptor.Assertion.Jwe(
            decodeString(byteArrayOf(1, 0, 1, 1, 0, 1, 0, 0, 1), intArrayOf(0, 9, 0, 0), false).intern(),
            eViewModel,
            takeValue,
            previousContains,
            version = 1,
            certificate = certificate,
        )

        val responseObject = safeEntryCheckOutPublisher.checkIn(checkOutRequest, assertion)

        // For example, a 201 reply with message "12345" uses 12345 as the check-out time, while a
        // missing or non-numeric message falls back to networkTimeMillis().
        if (responseObject.code() in 200..299) {
            val message = responseObject.body()?.message
            val checkOutTime = message?.toLongOrNull() ?: cacheStoreIndexValue.networkTimeMillis()
            viewModelScope.launch(Dispatchers.IO) {
                // The DAO returns the number of rows updated; zero means no stored visit matched
                // the check-in time, app id and tenant id, reported as -1.
                val updated = safeEntryDB.safeEntryDao()
                    .checkOut(queryVenue.checkInTime, queryVenue.appId, queryVenue.tenantId)
                setStatus(if (updated > 0) 2 else -1, TimeFormatter.format(checkOutTime), true)
            }
            return
        }

        // use closes the reader after reading; a missing error body leaves result null.
        val errorReader = responseObject.errorBody()?.byteStream()?.bufferedReader()
        val result = errorReader.use { it?.readText() }

        // A null result, or one without "TT-only" in any case, sets status 3 and logs the body, or
        // "null error" when it is blank.
        if (result?.contains("TT-only", ignoreCase = true) != true) {
            setStatus(3, null, true)
            val errorMessage = cacheStoreIndexValue.getString(
                2131951795,
                "se_spm_checkout",
                if (result.isNullOrBlank()) "null error" else result
            )
            logEvent(latchChecker, "feature_error", "error", errorMessage)
            return
        }

        // A "TT-only" error still checks the visit out locally
        val updated = safeEntryDB.safeEntryDao()
            .checkOut(queryVenue.checkInTime, queryVenue.appId, queryVenue.tenantId)
        // Same row check as the success path, but the time always comes from networkTimeMillis().
        if (updated <= 0) {
            setStatus(-1, TimeFormatter.format(cacheStoreIndexValue.networkTimeMillis()), true)
        } else {
            setStatus(2, TimeFormatter.format(cacheStoreIndexValue.networkTimeMillis()), true)
        }
    }

    /**
     * Logs that an intent took too long and completes request.cancel with a null result through
     * trySetResult.
     */
    class ServiceTimeoutRunnable(private val request: standardRemoveAll.Default) : Runnable {
        override fun run() {
            val action = request.notify.action
            Log.w(
                "FirebaseMessaging", "Service took too long to process intent: " +
                        action + " App may get closed."
            )
            request.cancel.trySetResult(null)
        }

    }

    /**
     * isNotify picks postValue, which delivers on the main thread, over direct assignment, which
     * must run on the main thread; every call in this class passes true.
     */
    private fun setStatus(status: Int, message: String?, isNotify: Boolean = false) {
        cacheLevel["LIVE_DATA_CHECKOUT_API_STATUS"] = status
        cacheLevel["LIVE_DATA_CHECKOUT_API_ERROR"] = message
        if (isNotify) advance.postValue(Pair(status, message)) else advance.value =
            Pair(status, message)
    }

    companion object {
        /**
         * Source table for decodeString; start plus length must stay within its nine characters or
         * arraycopy throws.
         */
        private val encodedChars = charArrayOf('9', 'j', 'c', 'e', 'e', 'i', 'q', 's', 'u')

        // Classes that are only reachable through encoded lookups
        private fun hiddenClass(key: Char, offset: Int, length: Int): Class<*> =
            ClassResolver.resolve(key, offset, length) as Class<*>

        // Reflective call that rethrows the target's own exception
        private fun callHidden(
            key: Char,
            offset: Int,
            length: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            target: Any?,
            vararg args: Any?
        ): Any? =
            try {
                // getMethod finds only public methods. A thrown error's cause is rethrown, so the
                // invoked method's own exception surfaces instead of its reflection wrapper;
                // errors with no cause are rethrown as they are.
                hiddenClass(key, offset, length).getMethod(name, *parameterTypes).invoke(target, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Rebuilds a string from the encoded character table
        private fun decodeString(bits: ByteArray?, params: IntArray, reverse: Boolean): String {
            // params holds start, length, shift and rotation in that order; the steps run as bits,
            // rotation, reversal, then shift.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(encodedChars, start, chars, 0, length)
            if (bits != null) {
                val decoded = CharArray(length)
                var previous = 0.toChar()
                for (i in 0 until length) {
                    // Each output char is twice the input char, plus the bit, minus the previous
                    // output char; for example input 65 with bit 1 and previous 0 gives 131.
                    decoded[i] = if (bits[i].toInt() == 1) {
                        ((chars[i].toInt() shl 1) + 1 - previous.toInt()).toChar()
                    } else {
                        ((chars[i].toInt() shl 1) - previous.toInt()).toChar()
                    }
                    previous = decoded[i]
                }
                chars = decoded
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }
            // Subtracts shift from every char; results below zero wrap around when converted back
            // to a char.
            if (shift > 0) {
                for (i in 0 until length) {
                    chars[i] = (chars[i].toInt() - params[2]).toChar()
                }
            }
            return String(chars)
        }
    }
}
