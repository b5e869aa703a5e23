package sg.zentanix.sgnotify.worker;

import shared.AssistedWorkerFactory;
import shared.BaseWorker;

public interface SilentPushReplyWorker_HiltModule {
  /**
   * Widens the typed factory to the wildcard BaseWorker factory type.
   */
  AssistedWorkerFactory<? extends BaseWorker> bind(SilentPushReplyWorker_AssistedFactory factory);
}
