/*
 * Authentication call that signs in with a credential. The constructor converts the credential and
 * tenant id into a request; buildTask sends that request through the client service; handleSuccess
 * builds the signed-in user from the response, notifies the callback with the token and delivers
 * the result.
 */
package o;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

final class SignInWithCredentialCall extends AuthApiCall<AuthResult, SignInCallback> {
    private final CredentialSignInRequest request;

    public SignInWithCredentialCall(AuthCredential authCredential, String tenantId) {
        super(2);
        AuthUtils.Checks.checkNotNull(authCredential, "credential cannot be null");
        CredentialRequest credentialRequest = CredentialConverter.toRequest(authCredential, tenantId);
        this.request = new CredentialSignInRequest(credentialRequest);
    }

    @Override
    public final String getName() {
        return "signInWithCredential";
    }

    @Override
    public final void handleSuccess() {
        SignedInUser user = UserFactory.create(this.app, this.response);
        callback.onSuccess(this.token, user);
        deliverResult(new AuthResultImpl(user));
    }

    @Override
    public final ApiTask<AuthClient, AuthResult> buildTask() {
        return ApiTask.builder().run((client, source) -> {
            // The holder ties this call to the task source before the service is invoked.
            resultHolder = new TaskResultHolder<>(this, source);
            client.getService()
                    .signInWithCredential(request, serviceCallbacks);
        }).build();
    }
}
