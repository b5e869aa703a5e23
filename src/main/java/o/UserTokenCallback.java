/*
 * Task callback that works on a shared TaskState. It stores a completion listener bound to the
 * given completion source on that state, then submits a UserRequest built from the state's user,
 * passing the state's callback.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class UserTokenCallback implements TaskCallback {
    private final TaskState taskState;

    @Override // o.TaskCallback
    public final void apply(Object api, Object source) {
        TaskState state = this.taskState;
        ClientApi clientApi = (ClientApi) api;
        state.completionListener = new CompletionListener<>(state, (TaskCompletionSource) source);
        clientApi.getTaskSubmitter().submit(new UserRequest(state.user.zzg()), state.callback);
    }

    UserTokenCallback(TaskState taskState) {
        this.taskState = taskState;
    }
}
