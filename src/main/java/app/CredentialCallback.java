/*
 * Bridges an asynchronous lookup to a credential request. On success, the looked-up data is paired
 * with the stored email credential and handed to the dispatcher. On failure, the message is turned
 * into a Status for the caller's callback.
 */
package app;

final class CredentialCallback implements ResultListener {
    final ResultDispatcher dispatcher;
    final com.google.firebase.auth.EmailAuthCredential credential;
    final AuthCallback callback;

    CredentialCallback(ResultDispatcher resultDispatcher, com.google.firebase.auth.EmailAuthCredential emailAuthCredential, AuthCallback callback) {
        this.dispatcher = resultDispatcher;
        this.credential = emailAuthCredential;
        this.callback = callback;
    }

    @Override
    public final void onFailure(String message) {
        // A failure never reaches the dispatcher, since the mapped status goes straight to the
        // callback.
        com.google.android.gms.common.api.Status status = StatusMapper.fromErrorMessage(message);
        this.callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a LookupResult, or the cast throws ClassCastException.
        LookupResult lookupResult = (LookupResult) result;
        ResultDispatcher.dispatch(this.dispatcher, new CredentialRequest(this.credential, lookupResult.getData()), this.callback);
    }
}
