/*
 * Connection state for a managed API client that has not connected yet. In this state, calls are
 * queued instead of run, and connection callbacks are ignored. begin disconnects every registered
 * client and clears the requested scopes, and connect asks the owning client to start connecting.
 * disconnect reports success at once. execute refuses direct execution by throwing, while enqueue
 * stores the call in the client's pending list so it can run later.
 */
package app;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

import java.util.Collections;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class NotConnectedCallbacks implements ConnectionState {
    @NotOnlyInitialized
    private final ManagedApiClient apiClient;

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean optional) {
    }

    @Override
    public final boolean disconnect() {
        return true;
    }

    @Override
    public final void connect() {
        this.apiClient.startConnecting();
    }

    @Override
    public final void begin() {
        for (Api.Client client : this.apiClient.clients.values()) {
            client.disconnect();
        }
        // Collections.emptySet is immutable, so later code must replace the scopes set rather than
        // add to it.
        this.apiClient.requests.scopes = Collections.emptySet();
    }

    @Override
    public final <A extends Api.AnyClient, T extends ApiCalls.Call<? extends Result, A>> T execute(T call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends ApiCalls.Call<R, A>> T enqueue(T call) {
        // The same call object is returned, so the caller keeps a handle to the queued request.
        this.apiClient.requests.pendingCalls.add(call);
        return call;
    }

    public NotConnectedCallbacks(ManagedApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
