/*
 * Sorts scanned QR strings by matching them against fixed URL patterns and required query
 * parameters, then sends each kind to a navigation target or a failure callback. validateQrUrls
 * turns a list of candidates into a (type, text) pair. handleQrCode takes that pair, runs a
 * blocking reflective check, and switches on the type to pick directions for the NavController
 * held in a weak reference. Types 4, 5 and 7 also read a "myinfo" flag from SharedPreferences
 * obtained through a reflectively loaded holder, and types 7 and 8 check for a stored certificate
 * the same way. The nested SuccessNotifier runs a task's success listener under the holder's lock.
 */
package o

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.gms.tasks.Task
import app.HostActivity
import javax.inject.Inject
import javax.inject.Singleton
import o.QrCodeDetectionHandlerFeature as AnalyticsKt
import o.ReflectionCache as HiddenClassLoader
import o.AnalyticsTracker as EventTracer
import common.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import sg.zentanix.model.ResourceHubCard
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sg.zentanix.sp.R

/**
 * Kept as one injected instance, so safeEntryItem is shared by every caller of handleQrCode.
 */
@Singleton
class ConsentBuilder @Inject constructor(
    private val application: Application,
    private val tracer: EventTracer
) : AnalyticsKt {
    /**
     * Model passed to the check-in screen; while it is null, type-6 codes report the feature as
     * unavailable instead of navigating.
     */
    private var safeEntryItem: ResourceHubCard.ResourceHubItemObject? = null

    /**
     * Returns the first result other than -1, paired with that input, or with a fixed hint text
     * when the result is -2. Blank inputs and unrecognised URLs are skipped. A null or empty list
     * gives (-1, null), and so does a list where nothing matches. Codes: 1 and 3 are login, 4 and
     * 5 are sgverify versions 1 and 2, 6 is SAFE_ENTRY_PATTERN, 7 is docsign and 8 is txnsign; -99
     * is a SAFE_ENTRY_PATTERN URL without a usable path.
     */
    override fun validateQrUrls(inputs: List<String?>?): Pair<Int, String?> {
        var qrMatchType = -1
        var matched: String? = null
        if (!inputs.isNullOrEmpty()) {
            for (input in inputs) {
                "can handle! - $input"
                if (!input.isNullOrBlank()) {
                    "patter match - $input"
                    val isQrLogin = Pattern.matches(QR_LOGIN_PATTERN, input)
                    "patter match - $isQrLogin"
                    qrMatchType = when {
                        Pattern.matches(QR_LOGIN_PATTERN, input) -> {
                            val uri = Uri.parse(input)
                            when {
                                // The full set is tried first. A URL with non-blank transactionid,
                                // nodeid and auth_ref gives 1. For a query such as
                                // auth_ref=abc&transactionid=&nodeid=n, the first check fails on
                                // the blank transactionid and the second check gives 3.
                                hasRequiredParams(uri, QR_BASE_PARAMS + AUTH_REF_PARAMS) -> 1
                                hasRequiredParams(uri, AUTH_REF_PARAMS) -> 3
                                else -> -2
                            }
                        }

                        Pattern.matches(SGVERIFY_PATTERN, input) -> {
                            "VALID_SGVERIFY_QR_BASE detected! - $input"
                            val uri = Uri.parse(input)
                            val version = uri.getQueryParameter(SGVERIFY_VERSION_PARAM)
                            // A missing v parameter is treated as version 1. Any other version,
                            // for example v=3, yields -2 even when every parameter is present.
                            if (version == null || version == SGVERIFY_V1) {
                                if (hasRequiredParams(uri, SGVERIFY_PARAMS)) 4 else -2
                            } else if (version == SGVERIFY_V2 &&
                                hasRequiredParams(uri, SGVERIFY_PARAMS) &&
                                hasRequiredParams(uri, SGVERIFY_V2_PARAMS)
                            ) {
                                5
                            } else {
                                -2
                            }
                        }

                        Pattern.matches(SAFE_ENTRY_PATTERN, input) -> {
                            val path = Uri.parse(input).path
                            // The path must be more than a lone slash: a matching host with path
                            // "/" or with no path gives -99, while a path such as "/abc" gives 6.
                            if (!path.isNullOrEmpty() && path.length > 1) 6 else -99
                        }

                        // Both signing types need only a non-blank sign_ref.
                        Pattern.matches(DOCSIGN_PATTERN, input) ->
                            if (hasRequiredParams(Uri.parse(input), SIGN_REF_PARAMS)) 7 else -2

                        Pattern.matches(TXNSIGN_PATTERN, input) ->
                            if (hasRequiredParams(Uri.parse(input), SIGN_REF_PARAMS)) 8 else -2

                        else -> -1
                    }
                } else {
                    qrMatchType = -1
                }
                "can handle! qrMatchType -> $qrMatchType"
                // Any result other than -1, including the -2 and -99 failures, stops the scan of
                // later inputs.
                if (qrMatchType != -1) {
                    // For -2 the second value becomes user-facing hint text instead of the scanned
                    // string.
                    matched = if (qrMatchType == -2) "Scan the QR code on the QR login page." else input
                    break
                }
            }
        }
        return Pair(qrMatchType, matched)
    }

    /**
     * Dispatches on the type from validateQrUrls; types with no branch, such as -1 and -2, do
     * nothing here. The NavController reference may already be cleared, and in that case the
     * navigating branches return without acting.
     */
    override fun handleQrCode(
        bActivity: WeakReference<NavController>,
        registry: WeakReference<HostActivity?>,
        url: Pair<Int, String?>,
        onFailure: (String?, String?, String?) -> Unit
    ) {
        val (value, code) = url
        // The certificate manager lives in a hidden class; its suspending check gets this coroutine's continuation
        val isInMaintainenceMode: Boolean = runBlocking(Dispatchers.IO) {
            val certificateManager = (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>)
                .getField("asBinder").get(null)
            // If the reflected method suspends by returning the coroutine-suspended marker, this
            // waits until the continuation is resumed; otherwise its return value is used at once.
            // runBlocking on the IO dispatcher blocks the caller's thread until a result arrives,
            // and this happens for every type before the switch.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                try {
                    (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>).getMethod(
                        "cancel", Application::class.java, Continuation::class.java
                    ).invoke(certificateManager, application, continuation)
                } catch (e: Throwable) {
                    // Reflection wraps failures in an invocation wrapper; rethrowing the cause
                    // surfaces the callee's own exception.
                    throw e.cause ?: e
                }
            }
            (result as Boolean?) ?: false
        }

        when (value) {
            -99 -> {
                "MALFORMED_SE_QR detected! - $code"
                // Reached only from a SAFE_ENTRY_PATTERN URL with an empty or slash-only path.
                onFailure.invoke(
                    "This doesn't seem like a SafeEntry QR code",
                    "Ensure you are scanning a valid SafeEntry QR code.",
                    null
                )
            }

            1 -> {
                val activity = bActivity.get() ?: return
                "VALID_COMBINED_QR_AUTH or VALID_SPCP_ONLY_QR_AUTH detected! - $code"
                // The nonce is null when param1 is absent and is passed on as it is.
                val nonce = Uri.parse(code).getQueryParameter(QR_AUTH_PARAM)
                QrScanDirections.Default(code, false, nonce).run {
                    activity.navigate(actionId, arguments, null, null)
                }
            }

            3 -> {
                "VALID_NDI_ONLY_QR_AUTH detected! - $code"
                // Type 3 takes the same route as type 1, but if the controller is gone it does
                // nothing and continues to the end of the method.
                bActivity.get()?.let { activity ->
                    "VALID_COMBINED_QR_AUTH or VALID_SPCP_ONLY_QR_AUTH detected! - $code"
                    val nonce = Uri.parse(code).getQueryParameter(QR_AUTH_PARAM)
                    QrScanDirections.Default(code, false, nonce).run {
                        activity.navigate(actionId, arguments, null, null)
                    }
                }
            }

            4 -> {
                val activity = bActivity.get() ?: return
                // Shared preferences are resolved through a hidden holder class
                val preferencesHolder = ((HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>)
                    .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.InstanceFactory)
                    .getInstance(application)
                val sp = try {
                    (HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>).getMethod("cancel")
                        .invoke(preferencesHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The flag defaults to false when the key is absent. In that case the no-myinfo
                // screen is shown and the verify screen is never reached.
                if (!sp.getBoolean("myinfo", false)) {
                    ActionOnlyNavDirections(R.id.actionQrScanToSgVerifyNoMyInfo).run {
                        activity.navigate(actionId, arguments, null, null)
                    }
                    return
                }
                "VALID_SGVERIFY_QR detected! - $code"
                QrScanDirections.ActionSgVerify(code, false, false).run {
                    activity.navigate(actionId, arguments, null, null)
                }
            }

            5 -> {
                val activity = bActivity.get() ?: return
                val preferencesHolder = ((HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>)
                    .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.InstanceFactory)
                    .getInstance(application)
                val sp = try {
                    (HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>).getMethod("cancel")
                        .invoke(preferencesHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (!sp.getBoolean("myinfo", false)) {
                    ActionOnlyNavDirections(R.id.actionQrScanToSgVerifyNoMyInfo).run {
                        activity.navigate(actionId, arguments, null, null)
                    }
                    return
                }
                val logHolder = ((HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>)
                    .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.InstanceFactory)
                    .getInstance(application)
                val logPreferences = try {
                    (HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>).getMethod("cancel")
                        .invoke(logHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val hasMyInfo = logPreferences.getBoolean("myinfo", false)
                "VALID_SGVERIFY_QR_V2 detected! - $code, hasMyInfo: $hasMyInfo"
                // Version 2 codes go to their own destination with the same two false flags that
                // version 1 uses.
                QrScanDirections.ActionSgVerifyV2(code, false, false).run {
                    activity.navigate(actionId, arguments, null, null)
                }
            }

            6 -> {
                val activity = bActivity.get() ?: return
                "VALID_SE_QR detected! - $code"
                // A valid code navigates only when safeEntryItem is set; otherwise the failure
                // callback gets the unavailable message with no detail text.
                safeEntryItem?.let { seQrModel ->
                    QrScanDirections.ActionSafeEntry(seQrModel, code).run {
                        activity.navigate(actionId, arguments, null, null)
                    }
                } ?: onFailure.invoke(
                    "SafeEntry QR check-in temporarily unavailable",
                    null,
                    null
                )
            }

            7 -> {
                "VALID_DS_QR detected! - $code"
                // The event is logged before any gate, so it is recorded even when a notice screen
                // or a failure follows.
                logEvent(tracer, "dss_qr")
                // When the blocking check returned false or null, a notice screen with argument 2
                // replaces signing.
                if (!isInMaintainenceMode) {
                    bActivity.get()?.let { activity ->
                        QrScanDirections.ActionQrNotice(2).run {
                            activity.navigate(actionId, arguments, null, null)
                        }
                    }
                    return
                }
                val preferencesHolder = ((HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>)
                    .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.InstanceFactory)
                    .getInstance(application)
                val sp = try {
                    (HiddenClassLoader.load(0.toChar(), 86, 21) as Class<*>).getMethod("cancel")
                        .invoke(preferencesHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Document signing also needs the myinfo flag; without it the notice uses argument
                // 1.
                if (!sp.getBoolean("myinfo", false)) {
                    bActivity.get()?.let { activity ->
                        QrScanDirections.ActionQrNotice(1).run {
                            activity.navigate(actionId, arguments, null, null)
                        }
                    }
                    return
                }
                val signRef = Uri.parse(code).getQueryParameter(SIGN_REF_PARAMS.first())
                // validateQrUrls already requires a non-blank sign_ref for type 7, but this branch
                // reads it again, so a pair built some other way still ends in the failure
                // message.
                if (signRef.isNullOrBlank()) {
                    onFailure.invoke(
                        "This doesn\u2019t seem like a Singpass QR code",
                        "Scan the QR code on the QR login page.",
                        null
                    )
                    return
                }
                // The controller is looked up only here, so a cleared reference ends the flow
                // after the event has been logged.
                val activity = bActivity.get() ?: return
                val certificateManager = (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>)
                    .getField("asBinder").get(null)
                // Asks the reflected manager whether the certificate alias is stored: true leads
                // straight to signing, false to the setup flow with mode 1.
                val hasCertificate = try {
                    (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>)
                        .getMethod("INotificationSideChannel\$Stub", String::class.java)
                        .invoke(certificateManager, "docuSignCertAlias") as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val directions: NavDirections = if (hasCertificate) {
                    QrScanDirections.ActionDocSign(signRef)
                } else {
                    QrScanDirections.ActionSigningSetup(signRef, 1)
                }
                activity.navigate(directions.actionId, directions.arguments, null, null)
            }

            // Same flow as type 7 without the myinfo gate; the notice uses argument 3 and setup
            // uses mode 2.
            8 -> {
                "VALID_TS_QR detected! - $code"
                logEvent(tracer, "txns_qr")
                if (!isInMaintainenceMode) {
                    bActivity.get()?.let { activity ->
                        QrScanDirections.ActionQrNotice(3).run {
                            activity.navigate(actionId, arguments, null, null)
                        }
                    }
                    return
                }
                val signRef = Uri.parse(code).getQueryParameter(SIGN_REF_PARAMS.first())
                if (signRef.isNullOrBlank()) {
                    onFailure.invoke(
                        "This doesn\u2019t seem like a Singpass QR code",
                        "Scan the QR code on the QR login page.",
                        null
                    )
                    return
                }
                val activity = bActivity.get() ?: return
                val certificateManager = (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>)
                    .getField("asBinder").get(null)
                val hasCertificate = try {
                    (HiddenClassLoader.load(43466.toChar(), 16, 19) as Class<*>)
                        .getMethod("INotificationSideChannel\$Stub", String::class.java)
                        .invoke(certificateManager, "docuSignCertAlias") as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val directions: NavDirections = if (hasCertificate) {
                    QrScanDirections.ActionTxnSign(signRef)
                } else {
                    QrScanDirections.ActionSigningSetup(signRef, 2)
                }
                activity.navigate(directions.actionId, directions.arguments, null, null)
            }

            else -> Unit
        }
    }

    /**
     * Hands a finished task's result to the holder's success listener while holding its lock.
     */
    class SuccessNotifier : Runnable {
        /**
         * Assigned only by the two-argument constructor; run reads its lock and listener.
         */
        private lateinit var holder: SuccessListenerHolder
        /**
         * Must have completed successfully before run, because Task.getResult throws for a failed
         * or unfinished task.
         */
        private lateinit var task: Task<*>

        private constructor()

        constructor(holder: SuccessListenerHolder, task: Task<*>) {
            this.holder = holder
            this.task = task
        }

        override fun run() {
            // The null check and the callback happen under one lock, so a thread that clears the
            // listener while holding the same lock cannot race between them.
            synchronized(holder.lock) {
                if (holder.listener != null) {
                    holder.listener!!.onSuccess(task.result)
                }
            }
        }
    }

    private companion object {
        /**
         * Matches https with one of three host forms and a trailing slash. The patterns built on
         * it add a path word, an optional slash and a required question mark.
         */
        private const val SINGPASS_BASE_URL =
            "https://((app\\.singpass\\.gov\\.sg)|((www\\.)?singpassmobile\\.sg))/"

        /**
         * The cp/ segment is optional, so both login paths match. Pattern.matches must cover the
         * whole string, which the trailing .* allows.
         */
        private const val QR_LOGIN_PATTERN =
            "^($SINGPASS_BASE_URL(cp/)?(qrlogin(/)?\\?)).*"

        private const val SGVERIFY_PATTERN =
            "^(${SINGPASS_BASE_URL}sgverify(/)?\\?).*"

        private const val DOCSIGN_PATTERN =
            "^(${SINGPASS_BASE_URL}docsign(/)?\\?).*"

        private const val TXNSIGN_PATTERN =
            "^(${SINGPASS_BASE_URL}txnsign(/)?\\?).*"

        /**
         * Unlike the others it needs no question mark and its slash is optional, so validateQrUrls
         * judges the path afterwards.
         */
        private const val SAFE_ENTRY_PATTERN =
            "^(https://(www\\.)?((temperaturepass\\.ndi-api)|(safeentry-qr))\\.gov\\.sg(/)?).*"

        /**
         * Query key read as the nonce for login navigation.
         */
        private const val QR_AUTH_PARAM = "param1"

        private const val SGVERIFY_VERSION_PARAM = "v"
        private const val SGVERIFY_V1 = "1"
        private const val SGVERIFY_V2 = "2"

        /**
         * Combined with QR_BASE_PARAMS for the full login check, giving three keys.
         */
        private val AUTH_REF_PARAMS = Collections.singleton("auth_ref")
        private val QR_BASE_PARAMS = setOf("transactionid", "nodeid")
        private val SIGN_REF_PARAMS = Collections.singleton("sign_ref")
        private val SGVERIFY_PARAMS = setOf("client_id", "state", "callback")
        /**
         * Version 2 sgverify codes must carry these in addition to SGVERIFY_PARAMS.
         */
        private val SGVERIFY_V2_PARAMS =
            setOf("qr_type", "signature_method", "timestamp_expiry", "timestamp_start", "signature")

        /**
         * True when every required query parameter is present and not blank.
         */
        private fun hasRequiredParams(uri: Uri, required: Set<String>): Boolean {
            val queryParameterNames = uri.queryParameterNames
            "required params - $required"
            "found params - $queryParameterNames"
            // Key names are checked first as a quick rejection. After that, each value must be
            // non-blank, so a key written as auth_ref= with nothing after it fails. An empty
            // required set returns true.
            val containsAll = queryParameterNames.containsAll(required)
            "found params contains all required - $containsAll"
            if (!containsAll) {
                return false
            }
            for (param in required) {
                "required params values - $param -> ${uri.getQueryParameter(param)}"
                // For a repeated key getQueryParameter returns only the first decoded value, so
                // only that value is checked.
                if (uri.getQueryParameter(param).isNullOrBlank()) {
                    return false
                }
            }
            return true
        }
    }
}
