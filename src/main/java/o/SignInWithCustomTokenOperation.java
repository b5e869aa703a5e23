/*
 * Auth operation that signs in with a custom token: the constructor rejects a null or empty token
 * and wraps it with the extra value in a request, createApiCall sends that request to the service
 * along with the callback, and onSuccess builds the user from the app and account info, notifies
 * the user listener and sets the auth result.
 */
package o;

import com.google.firebase.auth.AuthResult;

final class SignInWithCustomTokenOperation extends AuthApiOperation<AuthResult, SignInCallback> {
    private final CustomTokenRequest request;

    public SignInWithCustomTokenOperation(String token, String extra) {
        super(2);
        ArgumentChecks.Strings.requireNotEmpty(token, "token cannot be null or empty");
        this.request = new CustomTokenRequest(token, extra);
    }

    @Override
    public final void onSuccess() {
        AuthenticatedUser user = DataUtils.createUser(this.app, this.accountInfo);
        UserNotifier.notifyUser(this.userListener, user);
        setResult(new UserAuthResult(user));
    }

    @Override
    public final ApiCall<DeviceProperties, AuthResult> createApiCall() {
        return ApiCall.builder().setExecutor((properties, source) -> {
            this.callbackAdapter = new TaskCallbackAdapter<>(this, source);
            properties.getService().signInWithCustomToken(this.request, this.callback);
        }).build();
    }

    @Override
    public final String getName() {
        return "signInWithCustomToken";
    }
}
