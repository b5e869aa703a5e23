/*
 * Signs a user in with a phone credential through the auth service. The constructor wraps the
 * credential and string into a request, and createTask builds a call that records the task holder
 * and sends that request with serviceCallback. execute then turns app and response into a user,
 * notifies callback with session and user, and delivers a SignInResult.
 */
package o;

final class SignInWithPhoneNumberOperation extends AuthApiOperation<com.google.firebase.auth.AuthResult, AuthOperationCallback> {
    private final PhoneSignInRequest mPhoneAuthRequest;

    public SignInWithPhoneNumberOperation(com.google.firebase.auth.PhoneAuthCredential phoneAuthCredential, String str) {
        super(2);
        MediaSessionCompat$ResultReceiverWrapper.Default.cancel(phoneAuthCredential);
        this.mPhoneAuthRequest = new PhoneSignInRequest(phoneAuthCredential, str);
    }

    @Override
    public final void execute() {
        AuthUser col = DataUtils.INotificationSideChannel$Default(this.app, this.response);
        this.callback.notify(this.session, col);
        deliverResult(new SignInResult(col));
    }

    @Override
    public final ApiCall<DeviceProperties, com.google.firebase.auth.AuthResult> createTask() {
        return ApiCall.builder().run((deviceProperties, source) -> {
            taskHolder = new OperationTaskHolder<>(this, source);
            deviceProperties.INotificationSideChannel$Default().signInWithPhoneNumber(this.mPhoneAuthRequest, serviceCallback);
        }).build();
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }
}
