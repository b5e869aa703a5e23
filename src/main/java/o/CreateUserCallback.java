/*
 * When the client call runs, binds a task source to the pending create-user operation and sends
 * that operation's request to the auth service with its service callback.
 */
package o;

final class CreateUserCallback implements ClientCall {
    private final CreateUserWithEmailOperation operation;

    CreateUserCallback(CreateUserWithEmailOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) {
        CreateUserWithEmailOperation operation = this.operation;
        AuthClient authClient = (AuthClient) client;
        com.google.android.gms.tasks.TaskCompletionSource<com.google.firebase.auth.AuthResult> source = (com.google.android.gms.tasks.TaskCompletionSource<com.google.firebase.auth.AuthResult>) taskCompletionSource;
        // Set before the request is sent, so the operation is already tied to this call's task
        // source when the service answers.
        operation.resultHandler = new TaskResultHandler<>(operation, source);
        authClient.getService().createUser(operation.request, operation.serviceCallback);
    }
}
