package o

import android.content.Context

/**
 * The PIN verification screen's verifier, made once per view model for the application. Its
 * checks run in the view model's scripts, which are held in hidden form and fail before they
 * reach it.
 */
class PinVerifier private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context): PinVerifier = PinVerifier(context.applicationContext ?: context)

        /**
         * Whether the user turned biometric login on (the BIOMETRIC_ENABLED setting): the protected
         * screens show the biometric prompt only then, else they go to the PIN entry.
         */
        @JvmStatic
        fun isBiometricEnabled(context: Context): Boolean = BiometricPromptLauncher.isBiometricEnabled(context)

        /**
         * Whether the user has a PIN: the PIN that onboarding sets is kept in the security SDK
         * (NdiSecurity's setNewPin), which is reached only through classes named in hidden form,
         * not decoded here: the check fails, as the code fails without them.
         */
        @JvmStatic
        fun isPinSet(context: Context): Boolean =
            throw IllegalStateException("the security SDK holding the PIN is reached only through hidden classes")
    }
}
