/*
 * Remote call with no arguments of its own: execute resolves the service from the builder's client
 * and passes it the inherited resultListener.
 */
package o;

final class GeofencingRequest$Builder extends RemoteCall {
    final LocationSettingsRequest$Builder builder;

    GeofencingRequest$Builder(LocationSettingsRequest$Builder locationSettingsRequest$Builder) {
        super(locationSettingsRequest$Builder, true);
        this.builder = locationSettingsRequest$Builder;
    }

    @Override // o.RemoteCall
    final void execute() {
        // resultListener is the listener field inherited from RemoteCall.
        MediaSessionCompat$ResultReceiverWrapper.Default.getService(LocationSettingsRequest$Builder.getClient(this.builder))
                .notify(resultListener);
    }
}
