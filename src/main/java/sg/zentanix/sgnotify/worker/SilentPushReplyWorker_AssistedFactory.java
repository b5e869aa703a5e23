/*
 * Declares the assisted factory type Hilt uses to build SilentPushReplyWorker.
 */
package sg.zentanix.sgnotify.worker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SilentPushReplyWorker_AssistedFactory extends WorkerAssistedFactory<SilentPushReplyWorker> {
}
