/*
 * Passes Firebase phone-verification callbacks, with extra arguments, to an implementation.
 */
package o;

import com.google.firebase.auth.PhoneAuthProvider;

interface VerificationDispatcher {
    void dispatch(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Object... args);
}
