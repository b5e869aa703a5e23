/*
 * Session callback for calls with no result value: after base handling it completes the task with
 * null.
 */
package o;

import android.os.Bundle;

final class SplitInstallHelper extends SessionCallback<Void> {

  SplitInstallHelper(Internal.SessionBinder binder, com.google.android.play.core.tasks.i task) {
    super(binder, task);
  }

  @Override
  public final void onResult(Bundle state) {
    super.onResult(state);
    task.e(null);
  }
}
