/*
 * Remote call carrying one tag: execute resolves the service through the builder's client and
 * sends the tag with the inherited updateListener.
 */
package o;

final class GeofencingRequest$InitialTrigger extends RemoteCall {
    final LocationSettingsRequest$Builder builder;
    final String tag;

    GeofencingRequest$InitialTrigger(LocationSettingsRequest$Builder locationSettingsRequest$Builder, String str) {
        super(locationSettingsRequest$Builder, true);
        this.builder = locationSettingsRequest$Builder;
        // The tag is fixed when the call is built and is read only when execute runs.
        this.tag = str;
    }

    @Override // o.RemoteCall
    final void execute() {
        MediaSessionCompat$ResultReceiverWrapper.Default.getService(LocationSettingsRequest$Builder.getClient(this.builder))
                .sendTag(this.tag, updateListener);
    }
}
