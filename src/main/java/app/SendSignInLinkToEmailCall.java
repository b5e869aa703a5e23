/*
 * Sends a request built from an email credential to the service as an API call named
 * "sendSignInLinkToEmail". On success it turns the response into a user record, notifies the
 * listener and completes with a result that wraps that user.
 */
package app;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import o.DataUtils;
import o.DeviceProperties;
import o.MediaSessionCompat$ResultReceiverWrapper;

final class SendSignInLinkToEmailCall extends ApiCall<AuthResult, AuthCallback> {

    private final EmailCredentialRequest request;

    public SendSignInLinkToEmailCall(EmailAuthCredential emailAuthCredential) {
        super(2);
        MediaSessionCompat$ResultReceiverWrapper.Default.cancelAll(
            emailAuthCredential,
            "credential cannot be null"
        );
        this.request = new EmailCredentialRequest(emailAuthCredential);
    }

    @Override
    public final void onSuccess() {
        // The stored response and app give the user record, and the listener is told about it
        // before the result is set.
        UserRecord user = DataUtils.INotificationSideChannel$Default(this.app,
            this.response);
        ListenerSupport.onUserUpdated(this.listener, user);
        setResult(new UserAuthResult(user));
    }

    @Override
    public final ServiceTask<DeviceProperties, AuthResult> buildTask() {
        return ServiceTask.builder()
            .setCall((deviceProperties, taskCompletionSource) -> {
                // The handler is stored before the request is sent, tying this call to the task's
                // completion source.
                this.completion = new TaskResultHandler<>(
                    this,
                    taskCompletionSource
                );
                // Sends the request with this call's callbacks through the service object obtained
                // from the device properties.
                deviceProperties.INotificationSideChannel$Default().cancel(this.request, this.callbacks);
            })
            .build();
    }

    @Override
    public final String getApiName() {
        return "sendSignInLinkToEmail";
    }

}
