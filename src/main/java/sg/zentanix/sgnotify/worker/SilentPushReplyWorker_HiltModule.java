/*
 * Binds the worker's assisted factory to the generic WorkerAssistedFactory type that Hilt's worker
 * factory looks up.
 */
package sg.zentanix.sgnotify.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SilentPushReplyWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(SilentPushReplyWorker_AssistedFactory factory);
}
