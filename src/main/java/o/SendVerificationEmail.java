/*
 * Operation that requests a verification email. The constructor rejects an empty token and bundles
 * it with the action code settings into a request. createTask builds a TaskChain whose function
 * stores a completion listener bound to the task's completion source, then submits the request
 * with the operation's callback. execute dispatches with no input, and getMethodName names the
 * call.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.ActionCodeSettings;

final class SendVerificationEmail extends BaseOperation<Void, EmailResult> {
    private final ActionCodeRequest request;

    @Override // o.BaseOperation
    public final void execute() {
        dispatch((Void) null);
    }

    @Override // o.BaseOperation
    public final TaskChain<ClientApi, Void> createTask() {
        return TaskChain.builder().setFunction(new TaskFunction() {
            @Override // o.TaskFunction
            public final void apply(Object api, Object source) {
                SendVerificationEmail operation = SendVerificationEmail.this;
                ClientApi clientApi = (ClientApi) api;
                // The completion listener is replaced on each run of the task function, so it
                // always refers to the current completion source.
                operation.completionListener = new CompletionListener<>(operation, (TaskCompletionSource) source);
                clientApi.getTaskSubmitter().sendEmailVerification(operation.request, operation.callback);
            }
        }).build();
    }

    @Override // o.BaseOperation
    public final String getMethodName() {
        return "sendEmailVerification";
    }

    public SendVerificationEmail(String str, ActionCodeSettings actionCodeSettings) {
        super(6);
        // A null or empty token fails here, before any request is built.
        Preconditions.Checks.checkNotEmpty(str, "token cannot be null or empty");
        this.request = new ActionCodeRequest(str, actionCodeSettings);
    }
}
