/*
 * Links an email credential through the auth service. createApiCall builds a call that binds a
 * response callback to the run's completion source, applies the tenant id to the credential, and
 * sends a link-email request. On success, dispatchSuccess builds the user from the account info,
 * notifies the user callback and sets a result that wraps that user.
 */
package app;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;

final class LinkEmailCredentialOperation extends AuthOperation<AuthResult, OperationListener> {
    private final EmailAuthCredential credential;

    public LinkEmailCredentialOperation(EmailAuthCredential emailAuthCredential) {
        super(2);
        this.credential = Checks.Default.checkNotNull(emailAuthCredential, "credential cannot be null");
    }

    @Override
    public final ApiCall<DeviceProperties, AuthResult> createApiCall() {
        return ApiCall.builder().run((properties, source) -> {
            // The callback is replaced on every run and tied to that run's completion source.
            this.responseCallback = new OperationCallback<>(this, source);
            EmailAuthCredential credential = this.credential;
            // The tenant id is applied to the credential before the request is built from it.
            credential.zzg(this.tenantId);
            LinkEmailRequest request = new LinkEmailRequest(credential);
            properties.service().linkEmail(request, this.apiCallback);
        }).build();
    }

    @Override
    public final String operationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void dispatchSuccess() {
        LinkedUser user = DataUtils.createUser(this.app, this.accountInfo);
        UserCallbacks.onUserLinked(this.userCallback, user);
        // The result wraps the same user object that was just reported to the user callback.
        setResult(new LinkedAuthResult(user));
    }
}
