/*
 * Owns a LifecycleTracker and a SavedStateController that are created together and lazily by
 * either ensureRegistry or getLifecycle. handleLifecycleEvent, getSavedStateRegistry and
 * performRestore read the fields directly, so one of those two methods must run first, or these
 * calls throw NullPointerException.
 */
package o;

import android.os.Bundle;

public class LifecycleHolder implements LifecycleStateOwner {
    LifecycleTracker lifecycleRegistry = null;
    SavedStateController controller = null;

    public final void ensureRegistry() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.controller = SavedStateController.create(this);
        }
    }

    /**
     * Lets callers check whether the tracker and controller pair has been created yet.
     */
    public final boolean hasRegistry() {
        return this.lifecycleRegistry != null;
    }

    @Override
    public LifecycleBase getLifecycle() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.controller = SavedStateController.create(this);
        }
        return this.lifecycleRegistry;
    }

    public final void handleLifecycleEvent(LifecycleBase.Event event) {
        LifecycleTracker tracker = this.lifecycleRegistry;
        tracker.checkThread("handleLifecycleEvent");
        // The event is first mapped to the state it leads to, and the tracker then moves to that
        // state.
        tracker.moveTo(event.targetState());
    }

    @Override
    public SavedStateStore getSavedStateRegistry() {
        return this.controller.registry;
    }

    public final void performRestore(Bundle bundle) {
        this.controller.restore(bundle);
    }
}
