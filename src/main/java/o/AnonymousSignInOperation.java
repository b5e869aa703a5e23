/*
 * Runs an anonymous sign-in as an asynchronous operation: getTaskCall wraps signIn, which ties the
 * task's completion source to a result handler and sends the stored request to the device's
 * service. When the call succeeds, onSuccess builds the signed-in user, reports it with the token
 * response, then completes with that user.
 */
package o;

final class AnonymousSignInOperation extends AuthOperation<com.google.firebase.auth.AuthResult, AuthCallback> {
    private final SignInRequest request;

    public AnonymousSignInOperation(String str) {
        super(2);
        this.request = new SignInRequest(str);
    }

    @Override
    public final void onSuccess() {
        SignedInUser user = DataUtils.createUser(this.app, this.accountInfo);
        this.userCallback.onUserUpdated(this.tokenResponse, user);
        setResult(new AuthResultImpl(user));
    }

    @Override
    public final TaskCall<DeviceProperties, com.google.firebase.auth.AuthResult> getTaskCall() {
        return TaskCall.builder().run(this::signIn).build();
    }

    final void signIn(DeviceProperties deviceProperties, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.resultHandler = new OperationResultHandler<>(this, taskCompletionSource);
        deviceProperties.getService().signInAnonymously(this.request, this.apiCallback);
    }

    @Override
    public final String getApiName() {
        return "signInAnonymously";
    }
}
