/*
 * Deferred call that, once executed, gets the location service from the connection's binder and
 * submits the stored callback. If the call is cancelled instead, the callback receives null.
 */
package auth;

final class PendingLocationCheck extends PendingCall {
    final ResultCallback callback;
    final LocationServiceConnection
            connection;
    
    PendingLocationCheck(LocationServiceConnection
                                         connection, ResultCallback callback) {
        super(connection, true);
        this.connection = connection;
        this.callback = callback;
    }
    
    @Override
    final void execute() {
        LocationService.Stub.fromBinder(LocationServiceConnection.getBinder(
                this.connection)).submit(this.callback);
    }
    
    @Override
    protected final void onCancel() {
        // Callers must treat a null result as cancellation.
        this.callback.onResult(null);
    }
}
