/*
 * Adapts a value callback into a follow-up request and reports errors as a status. On success, the
 * result's value is wrapped in a new request and sent through the dispatcher's client, with a
 * forwarding listener built from this adapter. On error, the message is turned into a Status and
 * handed to the status callback.
 */
package o;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter implements ValueCallback {
    final ResultDispatcher dispatcher;
    final StatusCallback loader;

    @Override
    public final void onSuccess(Object result) {
        String value = ((ValueResult) result).getValue();
        ValueRequest valueRequest = new ValueRequest(value);
        // This adapter is passed to ForwardingListener twice, so the reply comes back through it.
        this.dispatcher.client.send(valueRequest, new ForwardingListener(this, this));
    }

    @Override
    public final void onError(String str) {
        // The error text is mapped to a Status by StatusFactory, and only the status callback
        // learns of the failure.
        Status status = StatusFactory.fromError(str);
        this.loader.onStatus(status);
    }

    ResultCallbackAdapter(ResultDispatcher resultDispatcher, StatusCallback statusCallback) {
        this.dispatcher = resultDispatcher;
        this.loader = statusCallback;
    }
}
