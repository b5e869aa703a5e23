/*
 * Keeps a verification id and, when invoked with phone-auth callbacks, reports it through
 * onCodeSent along with the token from zza(); any extra args are ignored.
 */
package app;

import com.google.firebase.auth.PhoneAuthProvider;

final class CodeSentNotifier implements CallbacksAction {
  final String verificationId;

  CodeSentNotifier(PhoneVerification owner, String verificationId) {
    this.verificationId = verificationId;
  }

  @Override
  public final void invoke(PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks, Object... args) {
    onVerificationStateChangedCallbacks.onCodeSent(this.verificationId, PhoneAuthProvider.ForceResendingToken.zza());
  }
}
