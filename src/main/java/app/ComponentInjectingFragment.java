/*
 * Gives a fragment base a context wrapper built from its host context, plus a one-time injection
 * through a generated component. Either onAttach overload wraps super.getContext() with
 * FragmentContexts.wrapContext on the first attach, stores the wrapper and then calls
 * injectIfNeeded. injectIfNeeded casts this to ComponentHolder, fetches the component and passes
 * itself to that component's inject. getContext returns the stored wrapper, and
 * onGetLayoutInflater binds its inflater to a wrapper of the parent inflater. Two static counters
 * are shared by all instances: each method adds a constant to one, keeps the sum modulo 128,
 * stores it in the other, and the parity of some sums picks the branch.
 */
package app;

import o.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentInjectingFragment extends BaseFragment {
    // Branch counters that every call steps and that select the path taken
    private static int branchState = 1;
    private static int branchSeed = 0;
    /**
     * Set to true before the inject call and never reset, so later or nested calls to
     * injectIfNeeded skip injection.
     */
    private boolean injected;
    /**
     * Null until the first attach; getContext returns this field, so it yields null before then.
     */
    private ContextWrapper wrappedContext;

    public ComponentInjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int seed = branchSeed;
        // flipped is seed XOR 0x1f and carry is twice seed AND 0x1f, and the next line adds them,
        // so next is seed + 31; from the starting seed 0 it is 31, odd, so the first branch runs.
        int flipped = seed & ~0x1f | ~seed & 0x1f;
        int carry = -(-((seed & 0x1f) << 1));
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        branchState = next % 128;
        if (next % 2 != 0) {
            super.onAttach(context);
        } else {
            super.onAttach(context);
            int quotient = 24 / 0;
        }
        // Wrapping and injection happen on the first attach only; a later attach keeps the wrapper
        // already stored.
        if (this.wrappedContext == null) {
            int state = branchState;
            int shared = state & 0x63;
            // merged equals state OR 0x63, and the AND and OR of the same pair sum to their total,
            // so stateNext is state + 99.
            int merged = -(-(state ^ 0x63 | shared));
            int stateNext = ((shared | merged) << 1) - (merged ^ shared);
            branchSeed = stateNext % 128;
            int stateParity = stateNext % 2;
            Context baseContext = super.getContext();
            // The host context comes from super.getContext() because this class's getContext
            // returns the field, which is still null here.
            ContextWrapper wrapper = FragmentContexts.wrapContext(baseContext, this);
            this.wrappedContext = wrapper;
            injectIfNeeded();
            int injectSeed = branchSeed;
            int injectShared = injectSeed & 0x2b;
            int injectNext = injectShared + (injectSeed ^ 0x2b | injectShared);
            branchState = injectNext % 128;
            int injectParity = injectNext % 2;
        }
        int endSeed = branchSeed;
        // On a first attach with both counters at their start values, endSeed is 0 here and
        // endNext is 29.
        int endNext = endSeed + 30 - 1;
        branchState = endNext % 128;
        if (endNext % 2 == 0) {
            int quotient = 66 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int seed = branchSeed;
        // XOR plus doubled AND is plain addition, so next is seed + 103; with seed 0 that is odd
        // and the else branch runs.
        int next = (seed ^ 0x67) + ((seed & 0x67) << 1);
        branchState = next % 128;
        ContextWrapper wrapper;
        if (next % 2 == 0) {
            super.onAttach(activity);
            wrapper = this.wrappedContext;
            Object[] values = null;
            int length = values.length;
        } else {
            super.onAttach(activity);
            wrapper = this.wrappedContext;
        }
        boolean attachedElsewhere = false;
        // A stored wrapper whose activity, as FragmentContexts.findActivity reports it, differs
        // from the one now attaching means a second attach to another activity; the flag records
        // this so the exception below is raised after the counter updates.
        if (wrapper != null && FragmentContexts.findActivity(wrapper) != activity) {
            int state = branchState;
            int doubled = (state | 0x2b) << 1;
            int negated = -(state ^ 0x2b);
            int stateNext = (doubled & negated) + (negated | doubled);
            branchSeed = stateNext % 128;
            int stateParity = stateNext % 2;
            int mismatchSeed = branchSeed;
            int shared = mismatchSeed & 0x13;
            int merged = -(-(mismatchSeed | 0x13));
            int mismatchNext = ((shared | merged) << 1) - (merged ^ shared);
            branchState = mismatchNext % 128;
            int mismatchParity = mismatchNext % 2;
            attachedElsewhere = true;
        } else {
            int sameState = branchState;
            int sameShared = sameState & 0x75;
            int sameNext = ((sameState | 0x75) & ~sameShared) - ~-(-(sameShared << 1)) - 1;
            branchSeed = sameNext % 128;
            int sameParity = sameNext % 2;
        }
        // The message has no format specifiers, so String.format with an empty argument array
        // returns it unchanged.
        Object[] formatArgs = new Object[0];
        if (attachedElsewhere) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    formatArgs));
        }
        // This is the same first-attach wrapping and injection as in the Context overload;
        // whichever overload finds the field null creates the wrapper.
        if (this.wrappedContext == null) {
            int wrapSeed = branchSeed;
            int wrapNext = (wrapSeed & 0x6a) + (wrapSeed | 0x6a) - 1;
            branchState = wrapNext % 128;
            int wrapParity = wrapNext % 2;
            Context baseContext = super.getContext();
            ContextWrapper created = FragmentContexts.wrapContext(baseContext, this);
            this.wrappedContext = created;
            injectIfNeeded();
            int injectNext = branchState + 66 - 1;
            branchSeed = injectNext % 128;
            int injectParity = injectNext % 2;
        }
        int endSeed = branchSeed;
        int endShared = endSeed & 0x49;
        int endMerged = -(-(endSeed ^ 0x49 | endShared));
        int endNext = (endShared & endMerged) + (endMerged | endShared);
        branchState = endNext % 128;
        if (endNext % 2 == 0) {
            int quotient = 1 / 0;
        }
    }

    @Override
    public Context getContext() {
        int start = branchSeed + 10 - 1;
        branchState = start % 128;
        int startParity = start % 2;
        ContextWrapper wrapper = this.wrappedContext;
        int state = branchState;
        int sum = (state & 0x54) + (state | 0x54);
        // sum is state + 0x54, and ((sum | -1) << 1) - ~sum reduces to sum - 1, so next is state +
        // 83.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        branchSeed = next % 128;
        int parity = next % 2;
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int seed = branchSeed;
        int next = (seed & ~0x3b | ~seed & 0x3b) - ~((seed & 0x3b) << 1) - 1;
        branchState = next % 128;
        LayoutInflater inflater;
        if (next % 2 == 0) {
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            // LayoutInflater.from builds an inflater bound to the wrapper, so views inflated
            // through it get the wrapped context.
            ContextWrapper wrapper = FragmentContexts.wrapInflaterContext(baseInflater, this);
            inflater = LayoutInflater.from(wrapper);
            int quotient = 83 / 0;
        } else {
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            ContextWrapper wrapper = FragmentContexts.wrapInflaterContext(baseInflater, this);
            inflater = LayoutInflater.from(wrapper);
        }
        int endSeed = branchSeed;
        int shared = endSeed & 0x1b;
        int merged = -(-(endSeed ^ 0x1b | shared));
        int endNext = ((shared | merged) << 1) - (merged ^ shared);
        branchState = endNext % 128;
        if (endNext % 2 == 0) {
            Object[] values = null;
            int length = values.length;
        }
        return inflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int state = branchState;
        int shared = state & 0x1f;
        int merged = -(-(state ^ 0x1f | shared));
        int next = (shared ^ merged) + ((merged & shared) << 1);
        branchSeed = next % 128;
        int parity = next % 2;
        if (!this.injected) {
            int injectNext = branchSeed + 33;
            branchState = injectNext % 128;
            int injectParity = injectNext % 2;
            // Flipping the flag before inject runs means a re-entrant call during injection
            // returns without injecting again.
            this.injected = true;
            // The concrete subclass must implement ComponentHolder and be a
            // ComponentInjectedFragment, and its component must implement
            // ComponentFragmentInjector; otherwise a ClassCastException is thrown.
            ComponentHolder holder = (ComponentHolder) this;
            Object component = holder.generatedComponent();
            int componentState = branchState;
            // componentNext is componentState + 113; during a first attach that starts from the
            // initial counters it is 95 + 113 = 208, stored as 80.
            int componentNext = (componentState ^ 0x72) + ((componentState & 0x72) << 1) - 1;
            branchSeed = componentNext % 128;
            int componentParity = componentNext % 2;
            ((ComponentFragmentInjector) component).inject((ComponentInjectedFragment) this);
            int afterSeed = branchSeed;
            int afterNext = ((afterSeed | 0x76) << 1) - (afterSeed ^ 0x76) - 0 - 1;
            branchState = afterNext % 128;
            int afterParity = afterNext % 2;
        }
        int endNext = branchState + 59;
        branchSeed = endNext % 128;
        int endParity = endNext % 2;
    }
}
