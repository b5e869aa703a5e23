/*
 * Task continuation that attaches the owning operation's pending credential to a sign-in outcome.
 * With no pending credential, the incoming task is returned untouched. Otherwise a success is
 * rewrapped as a LinkedAuthResult that carries the user, the additional info and the credential. A
 * failure becomes a failed task with the same exception, and a user-collision exception first
 * receives the credential through zzb.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

final class UserResultContinuation implements Continuation {
    private AuthOperation owner;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task result = task;
        if (this.owner.pendingCredential != null) {
            if (task.isSuccessful()) {
                AuthResult authResult = (AuthResult) task.getResult();
                result = Tasks.forResult(new LinkedAuthResult((AuthUser) authResult.getUser(), (UserInfoDetails) authResult.getAdditionalUserInfo(), this.owner.pendingCredential));
            } else {
                Exception exception = task.getException();
                if (exception instanceof FirebaseAuthUserCollisionException) {
                    ((FirebaseAuthUserCollisionException) exception).zzb(this.owner.pendingCredential);
                }
                result = Tasks.forException(exception);
                return result;
            }
        }
        return result;
    }

    UserResultContinuation(AuthOperation operation) {
        this.owner = operation;
    }
}
