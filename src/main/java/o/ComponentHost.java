/*
 * Combines host view and callback contracts with accessors for SettingsObserver, GuardedBy,
 * HostState and AtomicLongMap values, plus a compatibility enum.
 */
package o;

import android.animation.Animator;

public interface ComponentHost extends HostView, HostCallbacks {

    public enum Compatibility {
        COMPATIBLE,
        NEEDS_WRAPPER,
        INCOMPATIBLE
    }

    SettingsObserver getSettingsObserver();

    GuardedBy ComponentTree();

    HostState Nullable();

    AtomicLongMap getCause();

    public static final class AnimatorHolder {
        public Animator animator;
    }
}
