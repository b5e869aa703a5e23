/*
 * When the client call runs, binds a task source to the pending delete operation and asks the auth
 * service to delete the account named by the operation's user.
 */
package o;

final class DeleteUserCallback implements ClientCall {
    private final DeleteUserOperation operation;

    DeleteUserCallback(DeleteUserOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) {
        DeleteUserOperation operation = this.operation;
        AuthClient authClient = (AuthClient) client;
        com.google.android.gms.tasks.TaskCompletionSource<Void> source = (com.google.android.gms.tasks.TaskCompletionSource<Void>) taskCompletionSource;
        operation.resultHandler = new TaskResultHandler<>(operation, source);
        AuthService service = authClient.getService();
        com.google.firebase.auth.FirebaseUser user = operation.user;
        // operation.user must be set before this runs, since a null user throws
        // NullPointerException here.
        service.deleteAccount(new DeleteAccountRequest(user.zzg()), operation.serviceCallback);
    }
}
