/*
 * Finalizes a phone multi-factor enrollment as an auth operation. createApiCall sends execution to
 * callService, which sets up a TaskResultHandler for the task source and sends the request. When
 * the response arrives, handleResponse builds a user, reports it with the token to the callback
 * and completes the task with no value.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.PhoneMultiFactorAssertion;

final class FinalizeMfaEnrollmentOperation extends AuthOperation<Void, AuthCallback> {

    private final FinalizeMfaEnrollmentRequest request;

    public FinalizeMfaEnrollmentOperation(PhoneMultiFactorAssertion assertion, String displayName, String verificationId) {
        super(2);
        // The assertion and display name must be non-null; verificationId is not checked here and
        // goes into the request as given.
        ArgumentChecks.Default.checkNotNull(assertion);
        ArgumentChecks.Default.checkNotNull(displayName);
        this.request = new FinalizeMfaEnrollmentRequest(assertion.zza(), displayName, verificationId);
    }

    @Override
    public final void handleResponse() {
        AuthUser user = DataUtils.createUser(this.app, this.userResponse);
        this.callback.onSuccess(this.tokenResponse, user);
        deliverResult((Void) null);
    }

    @Override
    public final ApiCall<DeviceProperties, Void> createApiCall() {
        return ApiCall.builder().run(this::callService).build();
    }

    /**
     * A new resultHandler is made on each run, so the outcome is tied to the task source passed in
     * for that run.
     */
    final void callService(DeviceProperties client, TaskCompletionSource source) {
        this.resultHandler = new TaskResultHandler<>(this, source);
        client.getService().finalizeMfaEnrollment(this.request, this.serviceCallback);
    }

    @Override
    public final String getOperationName() {
        return "finalizeMfaEnrollment";
    }
}
