/*
 * Builds the client for an API registration by returning a new service client bound to the given
 * context, looper, client config and callbacks.
 */
package o;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

public final class FadeModeClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is not passed on, so every client built here is set up the same way
        // whatever options arrive.
        return new ApiServiceClient(context, looper, clientConfig, connectionCallbacks, onConnectionFailedListener);
    }
}
