/*
 * Adapts authentication events from the platform BiometricPrompt into the androidx BiometricPrompt
 * types and hands them to one Callback. CallbackFactory.create builds a platform
 * AuthenticationCallback that forwards error, failure and success events to the matching Callback
 * method. Help events are dropped on that path. On success, the platform CryptoObject is rewrapped
 * as an androidx CryptoObject, and an authentication type is chosen from the SDK level before
 * Callback.onSucceeded runs. ListenerAdapter reaches the same kind of Callback through this
 * bridge's callback field.
 */
package o;

import android.os.Build;
import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;

public final class AuthCallbackBridge {
    /**
     * Receiver for every forwarded event; it is final, so it is fixed at construction.
     */
    final Callback callback;
    android.hardware.biometrics.BiometricPrompt.AuthenticationCallback authCallback;
    LegacyAuthenticator.AuthenticationCallback listener;

    /**
     * Every method here has an empty body, so a subclass overrides only the events it needs.
     */
    public static class Callback {
        protected void onFailed() {
        }

        protected void onSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult authResult) {
        }

        protected void onHelp(CharSequence helpString) {
        }

        protected void onError(int errorCode, CharSequence errString) {
        }
    }

    AuthCallbackBridge(Callback callback) {
        this.callback = callback;
    }


    static class CallbackFactory {
        /**
         * The returned callback captures the given callback directly rather than going through a
         * bridge instance.
         */
        static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback create(final Callback callback) {
            return new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
                @Override
                public final void onAuthenticationError(int errorCode, CharSequence errString) {
                    callback.onError(errorCode, errString);
                }

                @Override
                public final void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                    // Tries the wrapped primitives in order: cipher, then signature, then mac,
                    // then an identity credential on API 30 and above. The first non-null one
                    // becomes the androidx CryptoObject; if none is found, or result is null,
                    // channel stays null.
                    androidx.biometric.BiometricPrompt.CryptoObject channel = null;
                    if (result != null) {
                        android.hardware.biometrics.BiometricPrompt.CryptoObject object = CallbackFactory.cryptoObjectOf(result);
                        if (object != null) {
                            Cipher cipher = CryptoHelpers.primitives.getCipher(object);
                            if (cipher != null) {
                                channel = new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
                            } else {
                                Signature signature = CryptoHelpers.primitives.getSignature(object);
                                if (signature != null) {
                                    channel = new androidx.biometric.BiometricPrompt.CryptoObject(signature);
                                } else {
                                    javax.crypto.Mac mac = CryptoHelpers.primitives.getMac(object);
                                    if (mac != null) {
                                        channel = new androidx.biometric.BiometricPrompt.CryptoObject(mac);
                                    } else if (Build.VERSION.SDK_INT >= 30) {
                                        IdentityCredential credential = CryptoHelpers.identity.getIdentityCredential(object);
                                        if (credential != null) {
                                            channel = new androidx.biometric.BiometricPrompt.CryptoObject(credential);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // On API 30 and above the type is read from the result, staying -1 if result
                    // is null. On API 29 it stays -1, and below 29 it is set to 2. For example, on
                    // API 28 the result carries type 2.
                    int sdk = Build.VERSION.SDK_INT;
                    int authType = -1;
                    if (sdk >= 30) {
                        if (result != null) {
                            authType = AuthTypeHelper.authTypeOf(result);
                        }
                    } else if (Build.VERSION.SDK_INT != 29) {
                        authType = 2;
                    }
                    androidx.biometric.BiometricPrompt.AuthenticationResult authResult = new androidx.biometric.BiometricPrompt.AuthenticationResult(channel, authType);
                    callback.onSucceeded(authResult);
                }

                @Override
                public final void onAuthenticationFailed() {
                    callback.onFailed();
                }

                @Override
                public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                }
            };
        }

        static android.hardware.biometrics.BiometricPrompt.CryptoObject cryptoObjectOf(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
            return result.getCryptoObject();
        }
    }

    static class AuthTypeHelper {
        /**
         * getAuthenticationType exists on the platform result only from API 30, which is why the
         * caller checks SDK_INT >= 30 first.
         */
        static int authTypeOf(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
            return result.getAuthenticationType();
        }
    }
}
