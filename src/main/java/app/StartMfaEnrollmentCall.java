/*
 * Starts phone-number MFA enrollment by sending one request to the service. The request is built
 * from the session token, the phone number and the remaining arguments. The task builder routes
 * the call to execute, which links the task source and then sends the request.
 */
package app;

import o.DeviceProperties;
import o.MediaSessionCompat$ResultReceiverWrapper;

final class StartMfaEnrollmentCall extends ApiCall<Void, AuthCallback> {

    private final MfaEnrollmentRequest request;

    public StartMfaEnrollmentCall(
        MfaSession session,
        String phoneNumber,
        String secondary,
        long timeout,
        boolean enabled,
        boolean forced,
        String firstToken,
        String secondToken,
        boolean verified) {
        super(8);
        // The session and the phone number each go through a check before use, and
        // session.getToken is read just below.
        MediaSessionCompat$ResultReceiverWrapper.Default.cancel(session);
        MediaSessionCompat$ResultReceiverWrapper.Default.cancel(phoneNumber);
        this.request = new MfaEnrollmentRequest(session.getToken(),
            phoneNumber,
            secondary,
            timeout,
            enabled,
            forced,
            firstToken,
            secondToken,
            verified);
    }

    @Override
    public final ServiceTask<DeviceProperties, Void> buildTask() {
        return ServiceTask.builder()
            .setCall(this::execute)
            .build();
    }

    @Override
    public final String getApiName() {
        return "startMfaEnrollmentWithPhoneNumber";
    }

    @Override
    public final void onSuccess() {
    }

    final void execute(
        DeviceProperties deviceProperties,
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        // The completion handler is stored before sending so the task source is linked to this
        // call first.
        this.completion = new TaskResultHandler<>(
            this,
            taskCompletionSource
        );
        deviceProperties.INotificationSideChannel$Default().cancel(this.request, this.callbacks);
    }
}
