/*
 * Turns a token result into an account-info request. On success the result is read as a
 * TokenHolder, and its token and the stored payload go into a SetAccountInfoRequest that
 * ResultDispatcher.dispatch takes over, along with this callback. On failure the message becomes a
 * Status passed to the listener's onError.
 */
package app;

import com.google.android.gms.common.api.Status;

final class AccountInfoCallback implements ResponseCallback {
    final String payload;
    final ResultDispatcher dispatcher;
    final StatusListener callback;
    
    AccountInfoCallback(ResultDispatcher resultDispatcher,
                    String string,
                    StatusListener statusListener) {
        this.dispatcher = resultDispatcher;
        this.payload = string;
        this.callback = statusListener;
    }
    
    @Override
    public final void onSuccess(Object object) {
        // Throws ClassCastException if the result is not a TokenHolder.
        TokenHolder tokenHolder = (TokenHolder) object;
        SetAccountInfoRequest setAccountInfoRequest = new SetAccountInfoRequest();
        setAccountInfoRequest.setToken(tokenHolder.getToken());
        setAccountInfoRequest.setPayload(payload);
        ResultDispatcher.dispatch(dispatcher, callback, tokenHolder,
                setAccountInfoRequest, this);
    }
    
    @Override
    public final void onFailure(String string) {
        Status status =
                StatusFactory.fromMessage(string);
        callback.onError(status);
    }
}
