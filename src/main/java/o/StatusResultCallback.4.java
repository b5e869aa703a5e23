/*
 * Bridges an asynchronous response back into a status callback. On success the pending credential
 * request is flagged, given the response payload, and handed to the dispatcher's service for a
 * further call whose outcome goes through a CallbackForwarder. On failure the message becomes a
 * Status reported straight to the callback.
 */
package o;

final class StatusResultCallback implements ResponseCallback {
    final StatusCallback callback;
    final CredentialRequest request;
    final ResultDispatcher dispatcher;

    @Override
    public final void onSuccess(Object obj) {
        final ApiResponse response = (ApiResponse) obj;
        this.request.setFlag(true);
        this.request.setPayload(response.getPayload());
        this.dispatcher.service.execute(null, this.request, new CallbackForwarder(this, this));
    }

    @Override
    public final void onFailure(String str) {
        final com.google.android.gms.common.api.Status status = StatusErrors.fromMessage(str);
        this.callback.onFailure(status);
    }

    StatusResultCallback(ResultDispatcher resultDispatcher, CredentialRequest credentialRequest, StatusCallback statusCallback) {
        this.dispatcher = resultDispatcher;
        this.request = credentialRequest;
        this.callback = statusCallback;
    }
}
