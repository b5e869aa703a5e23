/*
 * Runs certificate revocation for one screen. startRevokeCert moves a Compose-observed progress
 * value from 0 to 30. Then, on the IO dispatcher, it checks connectivity, reads the token UUID,
 * user id and stored alias lazily, fetches the identity certificate through a reflectively
 * resolved suspend method, and sends the certificate's hex serial to RevocationApi. Whatever the
 * HTTP status, revokeCert then runs a reflective check, optionally makes a second reflective call
 * on the identity alias, removes the alias from CertToAliasMap and sets progress to 31. Exceptions
 * in the launched job go to RevokeErrorHandler, which still launches revokeCert, so a failed
 * request still reaches this cleanup.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.Analytics
import o.CertToAliasMap
import o.DispatcherProvider
import o.KeyAliasSource
import o.LocalAuthManager
import o.PreferenceStore
import o.ReflectionCache
import o.RevocationApi
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.DigitalSigningRevocationRequest
import sg.zentanix.service.NdiRequestAssertionInterceptor
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * CertRevocationFragmentViewModel class
 */
class CertRevocationFragmentViewModel @Inject constructor(
    private val application: NdiApplication,
    private val settingsStore: SavedStateHandle,
    private val revocationApi: RevocationApi,
    private val configStore: Analytics,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    internal val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(application) {

    /**
     * Progress bar state variable
     */
    private val progressState = mutableStateOf(0)

    /**
     * Returns progress bar step value
     *
     * @return Progress bar step value
     */
    fun getProgressStep(): Int {
        // Reading this value through Compose state lets a composable that calls it recompose on
        // change; 0 means not started, 30 means the revocation job is running, and 31 is set only
        // at the end of revokeCert.
        return progressState.value
    }

    /**
     * Authentication state
     *
     * Current state of the local authentication
     */
    var authenticationState: LocalAuthManager.AuthDetail =
        LocalAuthManager.AuthDetail.NOT_REQUIRED_YET

    /**
     * Revoke certificate
     */
    fun startRevokeCert() {
        // Guards against starting twice: once progress is 30 or 31, further calls return at once,
        // so only one revocation job is launched while the value stays non-zero.
        if (progressState.value != 0) {
            return
        }

        //(1) Update progress bar
        progressState.value = 30

        //(2) Start revoking certificate job
        val errorHandler = RevokeErrorHandler(::startRevokeCert.name, this)
        // The callable reference yields the plain name "startRevokeCert", the same string handed
        // to RevokeErrorHandler for its debug log.
        val tag: String = ::startRevokeCert.name

        // Combining the IO dispatcher with errorHandler means any exception thrown in this block,
        // including NoNetworkException, is delivered to RevokeErrorHandler.handleException instead
        // of crashing, and that handler launches revokeCert itself.
        this.viewModelScope.launch(dispatcherProvider.io() + errorHandler) {

            // A false network flag aborts before any preference read or HTTP call, but through the
            // handler the key cleanup and progress update to 31 still happen.
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }

            // The first access triggers each lazy initializer here on the IO thread; tokenUuid
            // runs TokenUuidLambda, while userId and alias read SharedPreferences obtained from
            // preferenceSource.
            val tokenUuid = tokenUuid
            val userId = userId
            val alias = prefValue


            // Bundles the request label with the user id, token UUID and alias into the config
            // that revocationApi.revoke receives together with the request body.
            val httpCrypto =
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig("ndi_cert_deactivation", userId, tokenUuid, alias)


            //(3) Get the identity certificate of the key alias
            val certificateSource = (ReflectionCache.loadClass(
                TextUtils.getCapsMode("", 0, 0).toChar(),
                5 - Gravity.getAbsoluteGravity(0, 0),
                530 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ) as Class<*>).getField("INSTANCE").get(null)
            // Hands the current continuation to the reflected suspend method; if it returns
            // COROUTINE_SUSPENDED this coroutine suspends until resumed, otherwise its return
            // value is used at once, and either way the result is cast to a nullable
            // X509Certificate.
            val identityCertificate = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                try {
                    // The Method is looked up once and stored in ReflectionCache.methods under
                    // this integer key, so later revocations skip the class load and name
                    // decoding.
                    var method = ReflectionCache.methods.get(1416365183)
                    if (method == null) {
                        val sourceClass = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            5 - View.getDefaultSize(0, 0),
                            530 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val first = revokeEncodedNames[0]
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        // All three decoder arguments come from the same first byte of
                        // revokeEncodedNames, and the rebuilt method name is returned through
                        // name[0].
                        decodeRevokeName(first.toShort(), second, second.toInt(), name)
                        method = sourceClass.getMethod(
                            name[0] as String,
                            Application::class.java,
                            KeyAliasSource.AliasHolder::class.java,
                            Continuation::class.java
                        )
                        ReflectionCache.methods.put(1416365183, method)
                    }
                    (method as Method).invoke(
                        certificateSource,
                        application,
                        KeyAliasSource.AliasHolder.IdentityCertificate,
                        continuation
                    )
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the wrapped
                    // cause is rethrown when present, letting the error handler see the original
                    // exception type.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            } as X509Certificate?


            //(4) Calls the Revocation API
            val requestRevoke =
                DigitalSigningRevocationRequest(identityCertificate?.serialNumber?.toString(16) ?: "")

            // The response body is not read; only the raw HTTP status is inspected below.
            val respRevoke = revocationApi.revoke(httpCrypto, requestRevoke)

            // A status outside 200..299 only builds a message and does not throw, so revokeCert
            // below runs for successful and failed deactivation alike.
            if (respRevoke.raw.code !in 200..299) {
                val message =
                    "httpCode = ${respRevoke.raw.code}, Deactivate call was not successful - ${respRevoke.raw.code}"
                val logArgs = arrayOf<Any?>(tag, message)
            }

            //(5) No need to check response, just proceed to remove the key

            //(6) Call revoke cert method to remove the key and update progress bar
            revokeCert()

        }
    }

    /**
     * revokeCert
     *
     * This method is called to revoke the certificate
     */
    internal suspend fun revokeCert() {
        //(1) Check whether the key can be deleted
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // Takes the singleton held in the INSTANCE static field of a class resolved through
        // ReflectionCache; it becomes the first element of the argument array passed to the
        // dispatcher method below.
        val keyChecker = (ReflectionCache.loadClass(
            Color.green(0).toChar(),
            Color.blue(0) + 5,
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 529
        ) as Class<*>).getField("INSTANCE").get(null)
        // The reflected call gets the current continuation inside its argument array, so it may
        // complete at once or suspend this coroutine, and its result must be a Boolean.
        val canUseBio = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOf<Any?>(
                keyChecker,
                application,
                KeyAliasSource.AliasHolder.IdentityCertificate,
                continuation
            )
            // The identity hash of keyChecker is obtained through reflection and passed as the
            // last int argument of the static call below.
            val identityHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, keyChecker) as Int
            try {
                // This cache key is shared with TokenUuidLambda, so whichever runs first stores
                // the Method and the other reuses it.
                var method = ReflectionCache.methods.get(-727353020)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        TextUtils.getTrimmedLength("").toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                        530 - Color.blue(0)
                    ) as Class<*>).getMethod(
                        "",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-727353020, method)
                }
                (method as Method).invoke(null, args, -543967538, 543967542, identityHash)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } as Boolean

        // The second reflective call on the identity alias runs only when the check returned true;
        // alias removal and the progress update below run in both cases.
        if (canUseBio) {
            //(2) Delete entry from the keychain
            val keyStore = (ReflectionCache.loadClass(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            // Its return value is ignored; the call only has to complete, or resume the coroutine,
            // before cleanup continues.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                try {
                    var method = ReflectionCache.methods.get(-660544998)
                    if (method == null) {
                        val keyStoreClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0) + 6,
                            Color.rgb(0, 0, 0) + 16777746
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        // Called with three zeros, so decodeName yields a 4-byte name whose first
                        // byte is 97 and reads encodedNames at positions 4, 5 and 6.
                        decodeName(first.toInt(), second.toShort(), second, name)
                        method = keyStoreClass.getMethod(
                            name[0] as String,
                            Application::class.java,
                            KeyAliasSource.AliasHolder::class.java,
                            Continuation::class.java
                        )
                        ReflectionCache.methods.put(-660544998, method)
                    }
                    (method as Method).invoke(
                        keyStore,
                        application,
                        KeyAliasSource.AliasHolder.IdentityCertificate,
                        continuation
                    )
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        //(3) Remove the alias from the certificate map
        CertToAliasMap.sharedMap.value.remove(KeyAliasSource.AliasHolder.IdentityCertificate.alias)

        //(4) Update progress
        progressState.value = 31
    }

    /**
     * Source of the shared preferences
     */
    private val preferenceSource by lazy {
        ((ReflectionCache.loadClass(
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            4 - android.os.Process.getGidForName(""),
            535 - KeyEvent.normalizeMetaState(0)
        ) as Class<*>).getField("").get(null) as PreferenceStore.Factory).create(application)
    }

    /**
     * tokenUuid
     */
    private val tokenUuid: String by lazy(TokenUuidLambda)

    /**
     * userId
     *
     * User id read from the shared preferences
     */
    private val userId: String by lazy {
        // Resolved once per view model on first access from the revocation job; reading
        // preferenceSource here also creates the PreferenceStore on first use.
        val source = preferenceSource
        val preferences = try {
            // Shares cache key 791017621 with prefValue, so the Method found by whichever
            // initializer runs first is reused by the other.
            var method = ReflectionCache.methods.get(791017621)
            if (method == null) {
                val classKey = TextUtils.getTrimmedLength("").toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val length = PointF.length(0.0f, 0.0f)
                method = (ReflectionCache.loadClass(
                    classKey,
                    6 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 535
                ) as Class<*>).getMethod("")
                ReflectionCache.methods.put(791017621, method)
            }
            (method as Method).invoke(source) as SharedPreferences
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // A missing "user_id" entry gives the null default, which becomes an empty string, so the
        // request config never receives null.
        preferences.getString("user_id", null) ?: ""
    }

    /**
     * prefValue
     *
     * Value read from the shared preferences
     */
    private val prefValue: String by lazy {
        val source = preferenceSource
        val preferences = try {
            var method = ReflectionCache.methods.get(791017621)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    (-1 - android.os.Process.getGidForName("")).toChar(),
                    View.getDefaultSize(0, 0) + 5,
                    534 - TextUtils.lastIndexOf("", '0', 0, 0)
                ) as Class<*>).getMethod("")
                ReflectionCache.methods.put(791017621, method)
            }
            (method as Method).invoke(source) as SharedPreferences
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // A missing entry falls back to an empty string rather than null.
        preferences.getString("", null) ?: ""
    }

    /**
     * The encoded tables and decoders belong to the class, not to an instance, so every view model
     * decodes from the same data.
     */
    companion object {
        private val encodedNames = byteArrayOf()
        private val revokeEncodedNames = byteArrayOf()

        // Rebuilds a reflected method name from encodedNames
        private fun decodeName(lengthFactor: Int, startFactor: Short, seed: Byte, out: Array<Any?>) {
            // The first byte is 97 minus four times seed; each later byte is the previous one plus
            // the next table byte minus 8, and the name is 4 - 3*lengthFactor bytes long.
            var value = 97 - seed * 4
            var position = 3 - startFactor * 3
            val scaled = lengthFactor * 3
            val source = encodedNames
            val decoded = ByteArray(4 - scaled)
            val last = 3 - scaled
            var index: Int
            if (source == null) {
                index = 0
                value = last + value - 8
            } else {
                index = 0
            }
            while (true) {
                position++
                decoded[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the
                    // char of the same unsigned value, with no charset decoding.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val delta = source[position]
                index++
                value = value + delta - 8
            }
        }

        // Rebuilds a reflected method name from revokeEncodedNames
        private fun decodeRevokeName(lengthFactor: Short, seed: Byte, startFactor: Int, out: Array<Any?>) {
            // Mirrors decodeName with different constants: first byte 97 + 3*seed, step "previous
            // + table byte - 6", length 4 - 4*lengthFactor, reading from table position 5 -
            // 2*startFactor onward.
            val source = revokeEncodedNames
            val scaled = lengthFactor * 4
            var position = 4 - startFactor * 2
            var value = seed * 3 + 97
            val decoded = ByteArray(4 - scaled)
            val last = 3 - scaled
            var index: Int
            if (source == null) {
                value = position + value - 6
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                decoded[index] = value.toByte()
                if (index == last) {
                    // Stops once the byte at index last is written, so exactly last + 1 bytes are
                    // used.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val delta = source[position]
                index++
                value = value + delta - 6
            }
        }
    }
}
