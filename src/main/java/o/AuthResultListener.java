/*
 * Completes a waiting task with the sign-in result when the call succeeds, then passes the stored
 * context to SignInStateHelper.onSignInSuccess.
 */
package o;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;

public final class AuthResultListener implements OnSuccessListener {
   public AuthResultListener(TaskCompletionSource completionSource, Context context) {
      this.completionSource = completionSource;
      this.context = context;
   }

   private Context context;
   private TaskCompletionSource completionSource;

   @Override
   public final void onSuccess(Object value) {
      // A success value that is not an AuthResult throws ClassCastException here, before the
      // completion source is set.
      AuthResult result = (AuthResult)value;
      this.completionSource.setResult(result);
      SignInStateHelper.onSignInSuccess(this.context);
   }
}
