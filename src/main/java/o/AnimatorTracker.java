/*
 * Keeps a list of animators, each paired with the state set it belongs to, along with the entry
 * and animator currently in use. One listener is created per tracker and shared by the animators
 * it tracks.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public Entry current = null;
    public ValueAnimator runningAnimator = null;
    public final Animator.AnimatorListener listener;

    public AnimatorTracker() {
        AnimatorTracker tracker = this;
        listener = new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter
            public final void onAnimationEnd(Animator animator) {
                // This is an identity check: an end event from an animator that has already been
                // replaced leaves the newer runningAnimator in place.
                if (tracker.runningAnimator == animator) {
                    tracker.runningAnimator = null;
                }
            }
        };
    }

    public static final class Entry {
        public final ValueAnimator animator;
        /**
         * The array is stored as given and not copied.
         */
        public final int[] states;

        public Entry(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }
    }
}
