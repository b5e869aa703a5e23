/*
 * Runs a caller's Runnable once the activity it was registered for stops, then forgets it.
 * register stores a CallbackEntry both in the singleton's key-to-entry map and in the entry list
 * of a lifecycle callback attached to that activity, and unregister removes it from both. On
 * onStop the callback snapshots and clears its list, then runs each entry and unregisters its key,
 * so each registered entry fires at most once.
 */
package o;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs registered callbacks once their activity stops.
 */
public final class ActivityCallbackManager {
    private static final ActivityCallbackManager INSTANCE = new ActivityCallbackManager();
    /**
     * Maps each caller key to its latest entry; registering the same key again replaces the
     * mapping, while the earlier entry stays in its activity's list and still runs on stop.
     */
    private final Map<Object, CallbackEntry> channelsByKey = new HashMap();
    /**
     * Guards channelsByKey; register and unregister take it before the per-fragment entries lock,
     * always in that order.
     */
    private final Object lock = new Object();

    static final class CallbackEntry {
        final Activity activity;
        final Object key;
        final Runnable stopRunnable;

        public CallbackEntry(Activity activity, Runnable stopRunnable, Object key) {
            this.activity = activity;
            this.stopRunnable = stopRunnable;
            this.key = key;
        }

        @Override
        public final int hashCode() {
            // Hashes by key alone, which stays consistent with equals, since equals also requires
            // the same key plus the same runnable and activity instances.
            return this.key.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof CallbackEntry)) {
                return false;
            }
            CallbackEntry callbackEntry = (CallbackEntry) obj;
            if (!callbackEntry.key.equals(this.key) || callbackEntry.stopRunnable != this.stopRunnable || callbackEntry.activity != this.activity) {
                return false;
            }
            return true;
        }
    }

    static class LifecycleCallbackFragment extends LifecycleSupport.Callback {
        final List<CallbackEntry> entries = new ArrayList();

        public static LifecycleCallbackFragment getOrCreate(Activity activity) {
            LifecycleFragment fragment = getFragment(new ActivityHost.Wrapper(activity));
            // Looks up a callback already attached under the "StorageOnStopCallback" tag; the
            // constructor attaches each new one under that same tag, so later calls for the same
            // activity reuse it.
            LifecycleCallbackFragment lifecycleCallbackFragment = (LifecycleCallbackFragment) fragment.getCallbackOrNull("StorageOnStopCallback", LifecycleCallbackFragment.class);
            return lifecycleCallbackFragment == null ? new LifecycleCallbackFragment(fragment) : lifecycleCallbackFragment;
        }

        private LifecycleCallbackFragment(LifecycleFragment fragment) {
            super(fragment);
            lifecycleFragment.addCallback("StorageOnStopCallback", this);
        }

        @Override
        public void onStop() {
            ArrayList<CallbackEntry> arrayList;
            synchronized (this.entries) {
                // Copies and clears under the list lock, then runs the callbacks after releasing
                // it, so neither a runnable nor unregister, which takes the manager lock and then
                // this list lock, runs while this list is held.
                arrayList = new ArrayList<>(this.entries);
                this.entries.clear();
            }
            for (CallbackEntry callbackEntry : arrayList) {
                if (callbackEntry != null) {
                    callbackEntry.stopRunnable.run();
                    // Drops the key from the manager's map; the removal from this list finds
                    // nothing, because the list was already cleared.
                    ActivityCallbackManager.getInstance().unregister(callbackEntry.key);
                }
            }
        }
    }

    private ActivityCallbackManager() {
    }

    public static ActivityCallbackManager getInstance() {
        return INSTANCE;
    }

    public final void register(Activity activity, Object obj, Runnable runnable) {
        synchronized (this.lock) {
            CallbackEntry callbackEntry = new CallbackEntry(activity, runnable, obj);
            LifecycleCallbackFragment orCreate = LifecycleCallbackFragment.getOrCreate(activity);
            synchronized (orCreate.entries) {
                orCreate.entries.add(callbackEntry);
            }
            this.channelsByKey.put(obj, callbackEntry);
        }
    }

    public final void unregister(Object obj) {
        synchronized (this.lock) {
            // An unknown or already-removed key returns null and does nothing.
            CallbackEntry callbackEntry = (CallbackEntry) this.channelsByKey.remove(obj);
            if (callbackEntry != null) {
                LifecycleCallbackFragment orCreate = LifecycleCallbackFragment.getOrCreate(callbackEntry.activity);
                synchronized (orCreate.entries) {
                    // Removes the first entry equal by key, runnable and activity, per
                    // CallbackEntry.equals.
                    orCreate.entries.remove(callbackEntry);
                }
            }
        }
    }
}
