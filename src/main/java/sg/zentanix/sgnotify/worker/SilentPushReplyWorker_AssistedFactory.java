package sg.zentanix.sgnotify.worker;

import shared.AssistedWorkerFactory;

/**
 * Binds the generic worker-factory contract to SilentPushReplyWorker for the module below.
 */
public interface SilentPushReplyWorker_AssistedFactory extends AssistedWorkerFactory<SilentPushReplyWorker> {
}
