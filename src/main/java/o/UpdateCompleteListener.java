/*
 * Listener that finishes an update task from the error.code in a result bundle, after the
 * superclass has handled that bundle.
 */
package o;

import android.os.Bundle;

final class UpdateCompleteListener extends NativeAssetPackStateUpdateListener<Void> {

  UpdateCompleteListener(
      UpdateService.Connection connection, com.google.android.play.core.tasks.i taskCompletionSource) {
    super(connection, new CallbackLogger("OnCompleteUpdateCallback"), taskCompletionSource);
  }

  @Override
  public final void onResult(Bundle bundle) {
    super.onResult(bundle);
    // An absent key reads as -2, so it counts as an error. A nonzero code goes to taskSource.d as
    // an InstallException, and only 0 goes to taskSource.e with null.
    int errorCode = bundle.getInt("error.code", -2);
    if (errorCode != 0) {
      taskSource.d(new com.google.android.play.core.install.InstallException(bundle.getInt("error.code", -2)));
      return;
    }
    taskSource.e(null);
  }
}
