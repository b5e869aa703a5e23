/*
 * Forwards events from LegacyAuthenticator to the Callback held by an AuthCallbackBridge,
 * converting the legacy success result into an androidx AuthenticationResult. Error, help and
 * failure events pass straight through; help forwards only the message text.
 */
package o;

import androidx.biometric.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;

final class ListenerAdapter extends LegacyAuthenticator.AuthenticationCallback {
    final AuthCallbackBridge bridge;

    ListenerAdapter(AuthCallbackBridge bridge) {
        super();
        this.bridge = bridge;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        bridge.callback.onError(errorCode, errString);
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        bridge.callback.onHelp(helpString);
    }

    @Override
    public final void onAuthenticationSucceeded(LegacyAuthenticator.AuthenticationResult result) {
        // Checks cipher, then signature, then mac, and wraps the first non-null one. With none of
        // them, or with no result at all, the androidx CryptoObject stays null.
        BiometricPrompt.CryptoObject channel = null;
        if (result != null) {
            LegacyAuthenticator.CryptoObject crypto = result.getCryptoObject();
            if (crypto != null) {
                Cipher cipher = crypto.getCipher();
                if (cipher != null) {
                    channel = new BiometricPrompt.CryptoObject(cipher);
                } else {
                    Signature signature = crypto.getSignature();
                    if (signature != null) {
                        channel = new BiometricPrompt.CryptoObject(signature);
                    } else {
                        javax.crypto.Mac mac = crypto.getMac();
                        if (mac != null) {
                            channel = new BiometricPrompt.CryptoObject(mac);
                        }
                    }
                }
            }
        }
        // The type is always 2, the androidx biometric result type, because the legacy result
        // carries no type of its own.
        BiometricPrompt.AuthenticationResult authResult = new BiometricPrompt.AuthenticationResult(channel, 2);
        bridge.callback.onSucceeded(authResult);
    }

    @Override
    public final void onAuthenticationFailed() {
        bridge.callback.onFailed();
    }
}
