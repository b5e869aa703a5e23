/*
 * Forwards listener callbacks to a response sink. A success is cast to Wrappers, and an error
 * message is first turned into a status by StatusFactory.
 */
package o;

final class DelegatingCallback implements ResponseListener {
    final ResponseSink delegate;

    DelegatingCallback(ResultDispatcher resultDispatcher, ResponseSink delegate) {
        this.delegate = delegate;
    }

    @Override // o.ResponseListener
    public final void onResponse(Object obj) {
        // A response of any other type throws ClassCastException.
        this.delegate.setResponse((Wrappers) obj);
    }

    @Override // o.ResponseListener
    public final void onError(String str) {
        this.delegate.setError(StatusFactory.fromMessage(str));
    }
}
