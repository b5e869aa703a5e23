/*
 * Session callback that turns the service's list of Bundles into session-state objects, one per
 * bundle in the same order, then completes the task with that list.
 */
package o;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

final class SplitInstallManager
    extends SessionCallback<List<com.google.android.play.core.splitinstall.SplitInstallSessionState>> {

  SplitInstallManager(Internal.SessionBinder binder, com.google.android.play.core.tasks.i task) {
    super(binder, task);
  }

  @Override
  public final void onResult(List<Bundle> state) {
    super.onResult(state);
    // The list is pre-sized to the input count, so an empty input yields an empty list.
    ArrayList<com.google.android.play.core.splitinstall.SplitInstallSessionState> states = new ArrayList<>(state.size());
    for (Bundle bundle : state) {
      states.add(com.google.android.play.core.splitinstall.SplitInstallSessionState.d(bundle));
    }
    task.e(states);
  }
}
