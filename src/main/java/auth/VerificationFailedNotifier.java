/*
 * Reports a failed phone verification. apply turns the stored Status into an exception through
 * StatusExceptions and passes it to the listener's onVerificationFailed.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;

final class VerificationFailedNotifier implements VerificationCallbackAction
{
	final Status status;

	@Override
	public final void apply(final PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks, final Object... array) {
		onVerificationStateChangedCallbacks.onVerificationFailed(StatusExceptions.toException(this.status));
	}

	VerificationFailedNotifier(final TaskCallbacks callbacks, final Status status) {
		this.status = status;
	}
}
