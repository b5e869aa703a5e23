package o

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shows the system biometric prompt over a fragment and hands its outcome to the caller: a pass
 * (recorded in [LocalAuthManager] as the user's last authentication) with the prompt's crypto
 * object, the negative button (the caller goes to its PIN entry), a cancel, or an error.
 */
object BiometricPromptLauncher {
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
}
