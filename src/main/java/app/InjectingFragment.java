/*
 * Builds a fragment base with the same shape: the first attach stores a wrapper of the host
 * context made by FragmentContexts.wrapContext and runs a one-time injection. getContext hands
 * back that wrapper, and onGetLayoutInflater returns an inflater bound to a wrapper of the parent
 * inflater's context. Injection casts this to ComponentHolder, takes its generated component as a
 * FragmentInjector and passes itself as an InjectedFragment. onAttach(Activity) refuses a second
 * attach to a different activity by throwing IllegalStateException. The static counters start at
 * seed 0 and state 1, every method steps them by constant additions, and parity chooses branches.
 */
package app;

import o.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    // Branch counters that every call steps and that select the path taken
    private static int branchSeed = 0;
    private static int branchState = 1;
    /**
     * Null until the first attach; either onAttach overload fills it once and never replaces it.
     */
    private ContextWrapper wrappedContext;
    /**
     * Becomes true just before inject is called and stays true.
     */
    private boolean injected;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int seed = branchSeed;
        // This equals seed + 15, so the starting seed 0 gives 15, odd, and the first branch is
        // taken.
        int next = (seed ^ 0xf) + ((seed & 0xf) << 1);
        branchState = next % 128;
        if (next % 2 != 0) {
            super.onAttach(context);
        } else {
            super.onAttach(context);
            Object[] values = null;
            int length = values.length;
        }
        if (this.wrappedContext == null) {
            int wrapSeed = branchSeed;
            // (wrapSeed & 0x74) + (wrapSeed | 0x74) is wrapSeed + 116, and subtracting one gives
            // wrapSeed + 115.
            int wrapNext = (wrapSeed & 0x74) + (wrapSeed | 0x74) - 0 - 1;
            branchState = wrapNext % 128;
            // super.getContext() is needed because the override below returns the field, which is
            // still null.
            Context baseContext = super.getContext();
            ContextWrapper wrapper = FragmentContexts.wrapContext(baseContext, this);
            this.wrappedContext = wrapper;
            injectIfNeeded();
            if (wrapNext % 2 == 0) {
                int quotient = 5 / 0;
            }
            int state = branchState;
            int shared = state & 0x4d;
            int stateNext = shared + (state ^ 0x4d | shared);
            branchSeed = stateNext % 128;
            int stateParity = stateNext % 2;
        }
        int endSeed = branchSeed;
        int sum = ((endSeed | 0x2a) << 1) - (endSeed ^ 0x2a);
        // With sum = endSeed + 42, ((sum | -1) << 1) - ~sum is -2 + sum + 1, so endNext is endSeed
        // + 41.
        int endNext = ((sum | 0xffffffff) << 1) - ~sum;
        branchState = endNext % 128;
        int endParity = endNext % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int state = branchState;
        int shared = state & 0x37;
        // This equals state + 55; with the starting state 1 it is 56.
        int next = ((state | 0x37) & ~shared) - ~(shared << 1) - 1;
        branchSeed = next % 128;
        int parity = next % 2;
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrappedContext;
        boolean attachedElsewhere = false;
        // Only a fragment attached before can conflict; on a first attach the wrapper is null and
        // the activity check is skipped.
        if (wrapper != null) {
            int checkState = branchState;
            int checkNext = (checkState & ~0x33 | ~checkState & 0x33) + ((checkState & 0x33) << 1);
            branchSeed = checkNext % 128;
            int checkParity = checkNext % 2;
            if (FragmentContexts.findActivity(wrapper) != activity) {
                int mismatchState = branchState;
                // This simplifies to state + 49, because ~-y is y - 1, so the subtracted terms
                // total state XOR 0x31.
                int mismatchNext = ((mismatchState ^ 0x31 | mismatchState & 0x31) << 1)
                        - ~-(~mismatchState & 0x31 | mismatchState & ~0x31) - 1;
                branchSeed = mismatchNext % 128;
                int mismatchParity = mismatchNext % 2;
                int mismatchSeed = branchSeed;
                int doubled = (mismatchSeed ^ 0x61 | mismatchSeed & 0x61) << 1;
                int negated = -(~mismatchSeed & 0x61 | mismatchSeed & ~0x61);
                int seedNext = ((doubled | negated) << 1) - (negated ^ doubled);
                branchState = seedNext % 128;
                int seedParity = seedNext % 2;
                attachedElsewhere = true;
            }
        }
        if (!attachedElsewhere) {
            int sameState = branchState;
            int sameNext = (sameState ^ 0x3b) + ((sameState & 0x3b) << 1);
            branchSeed = sameNext % 128;
            int sameParity = sameNext % 2;
        }
        Object[] formatArgs = new Object[0];
        if (attachedElsewhere) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    formatArgs));
        }
        // This runs when neither overload has wrapped the context yet, so whichever arrives first
        // does the wrapping and injection.
        if (this.wrappedContext == null) {
            int wrapSeed = branchSeed;
            int wrapNext = wrapSeed + 52 - 1;
            branchState = wrapNext % 128;
            int wrapParity = wrapNext % 2;
            this.wrappedContext = FragmentContexts.wrapContext(super.getContext(), this);
            injectIfNeeded();
            int injectSeed = branchSeed;
            int injectShared = injectSeed & 0x5f;
            int injectNext = ((injectSeed | 0x5f) & ~injectShared) + (injectShared << 1);
            branchState = injectNext % 128;
            int injectParity = injectNext % 2;
        }
        int endSeed = branchSeed;
        int xored = endSeed ^ 0x15;
        int doubledEnd = (endSeed & 0x15 | xored) << 1;
        int negatedEnd = -xored;
        int endNext = ((doubledEnd | negatedEnd) << 1) - (doubledEnd ^ negatedEnd);
        branchState = endNext % 128;
        int endParity = endNext % 2;
    }

    @Override
    public Context getContext() {
        int state = branchState;
        int flipped = state & ~0x6b | ~state & 0x6b;
        int carry = -(-((state & 0x6b) << 1));
        // flipped plus carry is state + 107; with state still at its initial 1 that is 108, even,
        // so the field is returned at the end.
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ContextWrapper wrapper = this.wrappedContext;
            Object[] values = null;
            int length = values.length;
            return wrapper;
        }
        return this.wrappedContext;
    }

    @Override
    protected final void injectIfNeeded() {
        int seed = branchSeed;
        int next = ((seed ^ 0x15 | seed & 0x15) << 1) - ~-(~seed & 0x15 | seed & ~0x15) - 1;
        branchState = next % 128;
        int parity = next % 2;
        if (!this.injected) {
            int injectSeed = branchSeed;
            int injectNext = (injectSeed & 3) + (injectSeed | 3);
            branchState = injectNext % 128;
            int injectParity = injectNext % 2;
            // Setting the flag before inject keeps a re-entrant call from injecting again.
            this.injected = true;
            // The concrete subclass must implement ComponentHolder and be an InjectedFragment, and
            // its component must be a FragmentInjector, or these casts throw ClassCastException.
            Object component = ((ComponentHolder) this).generatedComponent();
            ((FragmentInjector) component).inject((InjectedFragment) this);
            int state = branchState;
            int doubled = (state ^ 0x17 | state & 0x17) << 1;
            int negated = -(~state & 0x17 | state & ~0x17);
            int stateNext = (doubled & negated) + (negated | doubled);
            branchSeed = stateNext % 128;
            int stateParity = stateNext % 2;
        }
        int endState = branchState;
        int endNext = (endState ^ 0x3c) + ((endState & 0x3c) << 1) - 1;
        branchSeed = endNext % 128;
        if (endNext % 2 != 0) {
            int quotient = 29 / 0;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int seed = branchSeed;
        // The AND and OR terms sum to seed + 85; from seed 0 that is odd, so the path ending in
        // the plain return below is taken.
        int next = (seed & 0x55) - ~(seed | 0x55) - 1;
        branchState = next % 128;
        if (next % 2 == 0) {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            ContextWrapper wrapper = FragmentContexts.wrapInflaterContext(inflater, this);
            LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);
            Object[] values = null;
            int length = values.length;
            return wrappedInflater;
        }
        // Binding the inflater to a wrapper of the parent inflater's context makes inflated views
        // get the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrapper = FragmentContexts.wrapInflaterContext(inflater, this);
        return LayoutInflater.from(wrapper);
    }
}
