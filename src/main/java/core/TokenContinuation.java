/*
 * Play services continuation that turns a finished Firebase token request into a new Task holding
 * AuthTokens.convert of the token string, or carries the failure on.
 */
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;

final class TokenContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            // Passes the same exception on instead of reading the result, since getResult on a
            // failed task throws.
            return Tasks.forException(task.getException());
        }
        return Tasks.forResult(AuthTokens.convert(((GetTokenResult) task.getResult()).getToken()));
    }
}
