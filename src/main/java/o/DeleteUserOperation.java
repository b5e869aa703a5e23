/*
 * Deletes the current account: buildApiCall runs a DeleteUserCallback, and handleResponse notifies
 * the callback and then completes the Void task with null.
 */
package o;

final class DeleteUserOperation extends AuthOperation<Void, DeleteCallback> {
    public DeleteUserOperation() {
        super(5);
    }

    @Override
    public final TaskCall<AuthClient, Void> buildApiCall() {
        return TaskCall.builder().run(new DeleteUserCallback(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "delete";
    }

    @Override
    public final void handleResponse() {
        this.callback.onDeleted();
        setResult((Void) null);
    }
}
