/*
 * Asks the connector's remote service to reset data for one client's metadata, logging an error
 * instead of failing when the service is absent or the remote call throws RemoteException.
 */
package o;

import android.os.RemoteException;

final class ResetDataRunnable implements Runnable {
    final ClientMetadata metadata;

    final ServiceConnector connector;

    ResetDataRunnable(ServiceConnector serviceConnector, ClientMetadata clientMetadata) {
        this.connector = serviceConnector;
        this.metadata = clientMetadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The service is read when run executes, not at construction; if it is null the error is
        // logged and the method returns without calling onServiceCallDone.
        RemoteService remoteService = this.connector.service;
        if (remoteService == null) {
            this.connector.host.getLogger().error().log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            ArgumentChecks.Default.checkNotNull(this.metadata);
            remoteService.resetData(this.metadata);
        } catch (RemoteException e) {
            this.connector.host.getLogger().error().logException("Failed to reset data on the service: remote exception", e);
        }
        // Reached after a successful call or a caught RemoteException; an unchecked exception from
        // the argument check or the call skips it.
        this.connector.onServiceCallDone();
    }
}
