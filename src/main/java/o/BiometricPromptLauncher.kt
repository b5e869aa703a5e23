package o

import android.app.Application
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.view.Window
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import common.StorageModule
import sg.zentanix.sp.R

/**
 * The biometric login: the user's setting (kept in the app's preferences under
 * [KEY_BIOMETRIC_ENABLED], off until the user turns it on), the device check (a strong biometric
 * enrolled) and the system prompt, whose negative button offers the PIN instead.
 */
object BiometricPromptLauncher {
    const val KEY_BIOMETRIC_ENABLED = "BIOMETRIC_ENABLED"

    @JvmStatic
    fun isBiometricEnabled(context: Context): Boolean =
        StorageModule.preferencesFor(context).getBoolean(KEY_BIOMETRIC_ENABLED, false)

    /**
     * True when the device has a strong biometric enrolled and ready. Before Android Q
     * androidx.biometric asks androidx.core 1.19's FingerprintManagerCompat, which answers no
     * hardware: there the platform's FingerprintManager is asked (a sensor, a finger enrolled).
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun canAuthenticate(context: Context): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            context.getSystemService(FingerprintManager::class.java)?.let { it.isHardwareDetected && it.hasEnrolledFingerprints() } == true
        } else {
            BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        }

    /**
     * Whether the weak-biometric notice waits to be shown on the PIN screen: the settings screen
     * leaves SHOW_IN_PIN_SCREEN under SHOW_WEAK_BIOMETRIC_DIALOG for it.
     */
    @JvmStatic
    fun shouldShowWeakBiometricDialog(context: Context): Boolean =
        StorageModule.preferencesFor(context).getString("SHOW_WEAK_BIOMETRIC_DIALOG", null) == "SHOW_IN_PIN_SCREEN"

    /** The window's screen brightness while a card's code is shown: 1f full, -1f the user's own again. */
    @JvmStatic
    fun setScreenBrightness(window: Window, brightness: Float) = common.WindowUtils.setWindowBrightness(window, brightness)

    /** Before Android P there is no system prompt: the app's own fingerprint dialog is shown. */
    @JvmStatic
    fun useFingerprintDialog(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    /**
     * Shows the system prompt over [fragment]. A recognised biometric calls [onSuccess]; the
     * negative button calls [onUsePin]; any other error (cancel, lockout, no hardware) calls
     * [onError] with the system's message.
     */
    fun showBiometricPrompt(
        fragment: Fragment,
        onSuccess: () -> Unit,
        onError: (CharSequence) -> Unit,
        onUsePin: () -> Unit,
    ): BiometricPrompt {
        val context = fragment.requireContext()
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) onUsePin() else onError(errString)
                }
            })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.fingerprint_prompt_title))
                .setNegativeButtonText(context.getString(R.string.fingerprint_prompt_negative))
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()
        )
        return prompt
    }

    /**
     * home: the form the home screen calls: a recognised biometric goes to
     * [authSucceedWithCryptoCallback] with the prompt's crypto object (to [successCallback] where
     * there is none), recorded as the last authentication when [shouldUpdateLastAuthTime]; the
     * negative button calls [onBioCloseClickedCallback], a cancel [failureCallback] and any other
     * error [errorCallback] with the system's message; an unrecognised try does nothing (the
     * prompt stays up). Handed on to [authenticate].
     */
    fun showBiometricPrompt(
        activity: Application,
        launcher: Fragment,
        subText: String?,
        shouldUpdateLastAuthTime: Boolean,
        authManager: LocalAuthManager,
        successCallback: () -> Unit,
        authSucceedWithCryptoCallback: (BiometricPrompt.CryptoObject?) -> Unit,
        errorCallback: (CharSequence, Throwable?) -> Unit,
        failureCallback: () -> Unit,
        onBioCloseClickedCallback: () -> Unit,
    ) = authenticate(activity, launcher,
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.fingerprint_prompt_title))
            .setSubtitle(subText)
            .setNegativeButtonText(activity.getString(R.string.fingerprint_prompt_negative))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build(),
        shouldUpdateLastAuthTime, authManager, {},
        { cryptoObject -> if (cryptoObject != null) authSucceedWithCryptoCallback(cryptoObject) else successCallback() },
        errorCallback, failureCallback, onBioCloseClickedCallback)

    /**
     * tssign: the form the transaction signing calls: each unrecognised try calls [onAuthFail] (the
     * prompt stays up); a pass goes to [onAuthSuccess] with the prompt's crypto object, recorded as
     * the last authentication when [updateLastAuth]; the negative button calls
     * [onAuthFailOrOnError], a cancel [onAuthCancelled] and any other error [onOtherException].
     */
    fun authenticate(
        application: Application,
        fragment: Fragment,
        promptInfo: BiometricPrompt.PromptInfo?,
        updateLastAuth: Boolean,
        localAuthManager: LocalAuthManager,
        onAuthFail: () -> Unit,
        onAuthSuccess: (BiometricPrompt.CryptoObject?) -> Unit,
        onOtherException: (CharSequence, Throwable?) -> Unit,
        onAuthCancelled: () -> Unit,
        onAuthFailOrOnError: () -> Unit,
    ) {
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(application),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    localAuthManager.setPromptShowing(false)
                    if (updateLastAuth) localAuthManager.updateLastAuthTime()
                    onAuthSuccess(result.cryptoObject)
                }

                override fun onAuthenticationFailed() = onAuthFail()

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    localAuthManager.setPromptShowing(false)
                    when (errorCode) {
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onAuthFailOrOnError()
                        BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> onAuthCancelled()
                        else -> onOtherException(errString, null)
                    }
                }
            })
        prompt.authenticate(promptInfo ?: BiometricPrompt.PromptInfo.Builder()
            .setTitle(application.getString(R.string.fingerprint_prompt_title))
            .setNegativeButtonText(application.getString(R.string.fingerprint_prompt_negative))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build())
        localAuthManager.setPromptShowing(true)
    }

    // authbase: the form BaseAuthenticatedFragment calls: a pass is recorded in [LocalAuthManager] as
    // the user's last authentication and handed on with the prompt's crypto object; the negative
    // button sends the caller to its PIN entry; a cancel and an error are told apart.
    @JvmStatic
    fun show(
        application: Application,
        fragment: Fragment,
        title: String,
        subtitle: String?,
        description: String,
        negativeButtonText: String,
        localAuthManager: LocalAuthManager,
        cryptoObject: BiometricPrompt.CryptoObject?,
        onSuccess: (BiometricPrompt.CryptoObject?) -> Unit,
        onFail: (CharSequence, Throwable?) -> Unit,
        onCancel: () -> Unit,
        onCancelAndDevicePinSet: () -> Unit,
    ) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(application),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    localAuthManager.updateLastAuthTime()
                    onSuccess(result.cryptoObject)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (errorCode) {
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onCancelAndDevicePinSet()
                        BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> onCancel()
                        else -> onFail(errString, null)
                    }
                }
            })
        if (cryptoObject != null) prompt.authenticate(promptInfo, cryptoObject) else prompt.authenticate(promptInfo)
    }

    /**
     * settings: the settings screen's call form, handed on to [authenticate]: [onSuccess] is each
     * unrecognised try, [onAuthComplete] the pass with the prompt's crypto object, [onAuthError]
     * any other error, [onUserCanceled] a cancel and [onDisabled] the negative button.
     * [deviceCredentialsAllowed] stands where [authenticate] takes updateLastAuth (the settings'
     * check gives false: it records no pass). The screen gives no [subtitle].
     */
    fun launch(
        hostActivity: Application,
        caller: Fragment,
        subtitle: String?,
        deviceCredentialsAllowed: Boolean,
        localAuthManager: LocalAuthManager,
        onSuccess: () -> Unit,
        onAuthComplete: (BiometricPrompt.CryptoObject?) -> Unit,
        onAuthError: (CharSequence, Throwable?) -> Unit,
        onUserCanceled: () -> Unit,
        onDisabled: () -> Unit,
    ) = authenticate(hostActivity, caller, null, deviceCredentialsAllowed, localAuthManager,
        onSuccess, onAuthComplete, onAuthError, onUserCanceled, onDisabled)

    /**
     * myinfo: the MyInfo consent's call form, handed on to [authenticate]: [runConfirmPin] is the
     * pass with the prompt's crypto object, [onError] any error, [onFailed] each unrecognised try
     * (nothing when null), [localAuthCallback] the negative button; a cancel does nothing.
     * [useBiometricOnly] stands where [authenticate] takes updateLastAuth (the consent gives
     * whether it came from the MyInfo category). The consent gives no [subtitle] or [cryptoObject].
     */
    fun launch(
        application: Application,
        fragment: Fragment,
        subtitle: String?,
        runConfirmPin: (BiometricPrompt.CryptoObject?) -> Unit,
        onError: (CharSequence, Throwable?) -> Unit,
        useBiometricOnly: Boolean,
        localAuthManager: LocalAuthManager,
        cryptoObject: BiometricPrompt.CryptoObject?,
        onFailed: (() -> Unit)?,
        localAuthCallback: () -> Unit,
    ) = authenticate(application, fragment, null, useBiometricOnly, localAuthManager,
        onFailed ?: {}, runConfirmPin, onError, {}, localAuthCallback)

    /**
     * certs: the certificate renewal's call form, handed on to [authenticate]:
     * [initializeCipherForDecryption] is the pass with the prompt's crypto object,
     * [onBiometricPromptError] any other error, [onUserCancel] a cancel and [onForgot] the negative
     * button. [isDeviceCredentialAllowed] stands where [authenticate] takes updateLastAuth (the
     * renewal gives false: it records no pass). The renewal gives no [title] or [cryptoObject].
     */
    fun launchBiometricPrompt(
        context: Application,
        fragment: Fragment,
        title: String?,
        isDeviceCredentialAllowed: Boolean,
        localAuthManager: LocalAuthManager,
        cryptoObject: BiometricPrompt.CryptoObject?,
        initializeCipherForDecryption: (BiometricPrompt.CryptoObject?) -> Unit,
        onBiometricPromptError: (CharSequence, Throwable?) -> Unit,
        onUserCancel: () -> Unit,
        onForgot: () -> Unit,
    ) = authenticate(context, fragment, null, isDeviceCredentialAllowed, localAuthManager,
        {}, initializeCipherForDecryption, onBiometricPromptError, onUserCancel, onForgot)

    /**
     * The deep-link dashboard's "vi_tool_on" check: a screen reader is on (the check the dashboard
     * makes for the same event, common.DeviceFeatures).
     */
    fun isEnabled(context: Context): Boolean = common.DeviceFeatures.isAccessibilityToolOn(context)
}
