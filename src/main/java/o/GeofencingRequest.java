/*
 * Remote call tied to an Activity: execute resolves the service and calls notify with the wrapped
 * activity, a tag, a request id and the inherited resultListener.
 */
package o;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

final class GeofencingRequest extends RemoteCall {
    final LocationSettingsRequest$Builder builder;
    final Activity activity;
    final String tag;
    final String requestId;

    GeofencingRequest(LocationSettingsRequest$Builder locationSettingsRequest$Builder, Activity activity, String tag, String requestId) {
        super(locationSettingsRequest$Builder, true);
        this.builder = locationSettingsRequest$Builder;
        this.activity = activity;
        this.tag = tag;
        this.requestId = requestId;
    }

    @Override // o.RemoteCall
    final void execute() {
        // ObjectWrapper.wrap packs the Activity as an IObjectWrapper binder, so it can be passed
        // through the remote interface.
        MediaSessionCompat$ResultReceiverWrapper.Default.getService(LocationSettingsRequest$Builder.getClient(this.builder))
                .notify(ObjectWrapper.wrap(this.activity), this.tag, this.requestId, resultListener);
    }
}
