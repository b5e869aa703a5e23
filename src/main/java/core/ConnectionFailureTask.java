/*
 * Runnable that, when run, reports a failed connection with result code 4 to the callbacks held by
 * its ClientConnection.
 */
package core;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailureTask implements Runnable {
    final ClientConnection ids;
    
    ConnectionFailureTask(final ClientConnection ids) {
        this.ids = ids;
    }
    
    @Override
    public final void run() {
        ids.callbacks.onConnectionFailed(new ConnectionResult(4));
    }
}
