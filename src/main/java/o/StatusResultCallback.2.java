/*
 * Handles a Status result in a fixed order. It clears the store entry for recreator.read,
 * reconnects the recreator if the call succeeded while it was connected, and hands the status to
 * the holder. When disconnectClient is set, it finally disconnects the client.
 */
package o;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class StatusResultCallback implements ResultCallback
{
    final GoogleApiClient client;
    final Recreator recreator;
    final StatusResultHolder completer;
    final boolean disconnectClient;
    
    StatusResultCallback(final Recreator recreator, final StatusResultHolder completer, final boolean disconnectClient, final GoogleApiClient client) {
        this.recreator = recreator;
        this.completer = completer;
        this.disconnectClient = disconnectClient;
        this.client = client;
    }
    
    @Override
    public final void onResult(final Result result) {
        // The cast assumes every result delivered here is a Status; any other Result type throws
        // ClassCastException before anything is cleared.
        final Status status = (Status)result;
        StoreAccess.INSTANCE.get(this.recreator.read).clear();
        if (status.isSuccess() && this.recreator.isConnected()) {
            this.recreator.disconnect();
            this.recreator.connect();
        }
        this.completer.setResult(status);
        // The client is disconnected only after the holder already has the status.
        if (this.disconnectClient) {
            this.client.disconnect();
        }
    }
}
