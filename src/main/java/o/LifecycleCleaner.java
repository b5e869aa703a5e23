/*
 * Reacts to lifecycle events for one key: on start it drops the key's pending result when a saved
 * result exists, and on destroy it detaches itself and removes the key's listener entry.
 */
package o;

import android.os.Bundle;

public class LifecycleCleaner implements LifecycleEventListener {
    String key;
    ResultRegistry owner;
    ObservedLifecycle lifecycle;

    @Override
    public final void onStateChanged(NotificationCompat source, ObservedLifecycle.Event event) {
        if (event == ObservedLifecycle.Event.ON_START) {
            if ((Bundle) ResultRegistry.savedResults(this.owner).get(this.key) != null) {
                this.owner.pendingResults.remove(this.key);
            }
        }
        if (event == ObservedLifecycle.Event.ON_DESTROY) {
            this.lifecycle.removeListener(this);
            ResultRegistry.listeners(this.owner).remove(this.key);
        }
    }
}
