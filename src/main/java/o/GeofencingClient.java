/*
 * Remote call that, when executed, resolves the service from the builder's client and sends a
 * request id and a tag together with a callback. If the call is cancelled instead, the callback
 * receives a null result.
 */
package o;

final class GeofencingClient extends RemoteCall {
    final LocationSettingsRequest$Builder builder;
    final String requestId;
    final String tag;
    final RemoteCallback callback;

    GeofencingClient(LocationSettingsRequest$Builder locationSettingsRequest$Builder, String requestId, String tag, RemoteCallback callback) {
        super(locationSettingsRequest$Builder, true);
        this.builder = locationSettingsRequest$Builder;
        this.requestId = requestId;
        this.tag = tag;
        this.callback = callback;
    }

    @Override // o.RemoteCall
    final void execute() {
        MediaSessionCompat$ResultReceiverWrapper.Default.getService(LocationSettingsRequest$Builder.getClient(this.builder))
                .sendRequest(this.requestId, this.tag, this.callback);
    }

    @Override // o.RemoteCall
    protected final void cancel() {
        // Cancellation answers the callback with null rather than leaving it without any result.
        this.callback.onResult(null);
    }
}
