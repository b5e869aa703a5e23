/*
 * Reauthenticates the signed-in user with an email-link credential. The constructor rejects a null
 * credential and wraps it in a request. The step built in buildApiCall stores a result handler
 * tied to the call's source and sends that request to the service's reauthenticate method.
 * handleResponse then turns the returned account info into a user and succeeds only when its uid
 * matches the current user's.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;

final class EmailLinkSignInOperation extends AuthOperation<AuthResult, OperationCallbacks> {
    private final EmailLinkRequest emailHelper;

    public EmailLinkSignInOperation(EmailAuthCredential credential) {
        super(2);
        SharedHelpers.Checks.checkNotNull(credential, "credential cannot be null or empty");
        this.emailHelper = new EmailLinkRequest(credential);
    }

    @Override
    public final ApiCall<DeviceProperties, AuthResult> buildApiCall() {
        return ApiCall.builder().run((properties, source) -> {
            this.resultHandler = new OperationResultHandler<>(this, source);
            properties.getService().reauthenticate(this.emailHelper, this.callbacks);
        }).build();
    }

    @Override
    public final void handleResponse() {
        AppUser currentUser = DataUtils.toUser(this.app, this.accountInfo);
        // Uids are compared ignoring case; a mismatch fails the operation with status 17024 and
        // skips the user-updated callback.
        if (this.user.getUid().equalsIgnoreCase(currentUser.getUid())) {
            this.userCallback.onUserUpdated(this.sessionData, currentUser);
            succeed(new UserAuthResult(currentUser));
            return;
        }
        fail(new Status(17024));
    }

    @Override
    public final String operationName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
