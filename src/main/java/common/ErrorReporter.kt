package common

import app.ErrorEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** The app's error reports: each goes to the crash reporter with its code and where it came from. */
object ErrorReporter {

    /** A failure of a Firebase service (for example, no push token could be had). */
    fun errorFirebaseError(message: String, throwable: Throwable?) {
        Timber.e(throwable, "Firebase error: %s", message)
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(throwable ?: RuntimeException(message))
    }

    /** An onboarding or certificate-renewal failure, by its code (for example "84-R104"). */
    fun errorFirebaseObError(code: String, throwable: Throwable?) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "OB_ERROR", code, throwable?.message ?: "")
        throwable?.let { reporter.recordException(it) }
    }

    /** A failure of the device key store (keys invalidated or unreadable) met by [tag]. */
    fun errorSpaKeyStore(errorCode: String, error: Throwable, tag: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "SPA_KEYSTORE", errorCode, "$tag: ${error.message}")
        reporter.recordException(error)
    }

    /** The token service refused the device's uuid (an NdiRequestAssertionInterceptor.TokenUuidException). */
    fun errorNDITokenUuidError(funcName: String?, error: Throwable) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "NDI_TOKEN_UUID", "UUID", funcName ?: "")
        reporter.recordException(error)
    }

    /** The app deactivates itself (locked, revoked certificate, key error); [reason] says why. */
    fun errorAppDeactivate(reason: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "APP_DEACTIVATE", reason, null)
        reporter.log("App deactivated: $reason")
    }

    /** The person data (MyInfo) call failed with HTTP [status]; [code] is MyInfo's own error code, where given. */
    fun errorMyInfoGetPersonData(status: String, code: String?) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "MYINFO_GET_PERSON_DATA", status, code)
        reporter.log("MyInfo person data failed: $status ${code ?: ""}")
    }

    /** A MyInfo step failed in [where]. */
    fun errorMyInfo(error: Throwable, where: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "MYINFO", where, error.message)
        reporter.recordException(error)
    }

    // signing: the signing onboarding's server steps (the registration reference, the certificate
    // download and its activation) failed in [where] with [message].
    fun errorDsobRegRefApiFailed(message: String, error: Throwable, where: String) = reportDsob("DSOB_REGREF", message, error, where)

    fun errorDsobCertDlApiFailed(message: String, error: Throwable, where: String) = reportDsob("DSOB_CERT_DL", message, error, where)

    fun errorDsobCertActivateApiFailed(message: String, error: Throwable, where: String) = reportDsob("DSOB_CERT_ACTIVATE", message, error, where)

    // signing: a sign-v2 request's step ([tag]: retrieve, sign or reject the consent) failed.
    fun errorSignV2(tag: String, error: Throwable) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "SIGN_V2", tag, error.message)
        reporter.recordException(error)
    }

    // dsauth: the digital-signing screens' server steps (the challenge, then the signing, of a
    // document (DSS) or a transaction (TXNS)) failed with [message]; [where] names the step.
    fun errorDssChallengeApiFailed(message: String, error: Throwable, where: String) = reportDsob("DSS_CHALLENGE", message, error, where)

    fun errorTxnsChallengeApiFailed(message: String, error: Throwable, where: String) = reportDsob("TXNS_CHALLENGE", message, error, where)

    fun errorDssSigningApiFailed(message: String, error: Throwable, where: String) = reportDsob("DSS_SIGNING", message, error, where)

    fun errorTxnsSigningApiFailed(message: String, error: Throwable, where: String) = reportDsob("TXNS_SIGNING", message, error, where)

    // login: a remote authentication request's step ([tag]: reading the request, sending the answer) failed.
    fun errorRemoteAuth(tag: String, error: Throwable) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "REMOTE_AUTH", tag, error.message)
        reporter.recordException(error)
    }

    // authverify: signing or sending a login's confirmation failed in [where] ([qrType]: the kind
    // of QR code that started it; [deviceStatus]: DeviceStatusChecker's summary).
    fun errorNdiAuthPkiFailed(code: String?, error: Throwable, qrType: Int, where: String, deviceStatus: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "NDI_AUTH_PKI", code ?: where, "qr=$qrType $deviceStatus: ${error.message}")
        reporter.recordException(error)
    }

    /** A QR login's download failed: [reason] (the failure's kind or HTTP status) met by [where]. */
    fun errorNdiQrDownloadFailed(reason: String, where: String) {
        Timber.w("QR download failed (%s): %s", where, reason)
        ErrorEvents.report(FirebaseCrashlytics.getInstance(), "NDI_QR_DOWNLOAD", where, reason)
    }

    private fun reportDsob(event: String, message: String, error: Throwable, where: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, event, where, message)
        reporter.recordException(error)
    }

    /** The onboarding PIN [tokenSerial] could not be made ([message]); [onboardingDate] is the day the onboarding began, where known. */
    fun errorNdiObCreatePin(onboardingDate: String?, tokenSerial: String, message: String, logCrashlytics: Boolean) {
        Timber.w("Onboarding create PIN failed (%s): %s", tokenSerial, message)
        if (!logCrashlytics) return
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "NDI_OB_CREATE_PIN", tokenSerial, listOfNotNull(onboardingDate, message).joinToString(" "))
    }

    /** The security SDK refused the onboarding PIN of [tokenSerial]. */
    fun errorNdiObSetTeePinFailed(message: String?, error: Throwable?, tokenSerial: String, logCrashlytics: Boolean) {
        Timber.w(error, "Onboarding set PIN failed (%s): %s", tokenSerial, message)
        if (!logCrashlytics) return
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "NDI_OB_SET_TEE_PIN", tokenSerial, message)
        if (error != null) reporter.recordException(error)
    }

    /** An onboarding ended on the device compatibility failure [event] (dev_comp_ob_fail_<code>). */
    fun errorDeviceCompatibility(event: String, logCrashlytics: Boolean) {
        Timber.w("Device compatibility: %s", event)
        if (logCrashlytics) FirebaseCrashlytics.getInstance().log(event)
    }
}
