/*
 * Gives a fragment a wrapped, component-backed context and injects its members once, on first
 * attach. Whichever onAttach overload runs first wraps the base context through FragmentContexts,
 * stores the wrapper, and then calls injectIfNeeded. Later attaches reuse that wrapper. getContext
 * hands out the wrapper. onGetLayoutInflater wraps the superclass inflater so views see the
 * fragment's own context. The Activity overload also rejects attaching to a different activity
 * than the one behind the existing wrapper.
 */
package app;

import o.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    /**
     * Null until the first attach; this null check is what limits wrapping and injection to one
     * time per instance.
     */
    private ContextWrapper componentContext;
    /**
     * Lets both onAttach overloads call injectIfNeeded while the component's inject still runs at
     * most once.
     */
    private boolean injected;
    // Rolling counters; their parity decides the guarded branches below, which always throw.
    private static int index = 1;
    private static int counter = 0;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        index = (counter + 17) % 128;
        super.onAttach(context);

        // Only the first attach builds the wrapper and injects; a later attach skips straight past
        // this block.
        if (this.componentContext == null) {
            int i2 = index + 91;
            counter = i2 % 128;
            this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            int i3 = counter + 123;
            index = i3 % 128;
            injectIfNeeded();
            if (i3 % 2 == 0) {
                int i4 = 49 / 0;
            }
        }
        int i5 = counter + 67;
        index = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = counter + 21;
        index = i % 128;
        super.onAttach(activity);
        if (i % 2 == 0) {
            int i1 = 44 / 0;
        }

        boolean sameContext = true;
        // Finds the activity behind the existing wrapper and compares it by identity with the new
        // one; with no wrapper yet, sameContext stays true.
        if (this.componentContext != null) {
            int i2 = counter + 103;
            index = i2 % 128;
            Context attached = FragmentContexts.findActivity(this.componentContext);
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (attached != activity) {
                index = (counter + 119) % 128;
                sameContext = false;
            }
        }

        if (!sameContext) {
            // String.format with no arguments returns the message unchanged.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        } else {
            index = (counter + 55) % 128;
        }

        if (this.componentContext == null) {
            index = (counter + 41) % 128;
            this.componentContext = FragmentContexts.createContextWrapper(super.getContext(), this);
            index = (counter + 123) % 128;
            injectIfNeeded();
            counter = (index + 85) % 128;
        }
        int i4 = counter + 77;
        index = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public Context getContext() {
        int i = counter + 79;
        index = i % 128;
        // Returns the wrapper rather than super.getContext(), so callers get null before the first
        // attach.
        Context context = this.componentContext;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = counter + 31;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 33 / 0;
        }
        return context;
    }

    @Override
    protected final void injectIfNeeded() {
        counter = (index + 59) % 128;
        if (!this.injected) {
            index = (counter + 105) % 128;
            // The flag is set before inject is called, so a nested injectIfNeeded during injection
            // returns without injecting again. The casts need the concrete subclass to be a
            // ComponentHolder and a TargetFragment, or they throw ClassCastException.
            this.injected = true;
            ((FragmentInjector) ((ComponentHolder) this).getComponent()).inject((TargetFragment) this);
            index = (counter + 61) % 128;
        }
        int i = index + 93;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        index = (counter + 19) % 128;
        // Views inflated through this inflater resolve the wrapped fragment context instead of the
        // plain one.
        Context rest = FragmentContexts.createInflaterContextWrapper(super.onGetLayoutInflater(bundle), this);
        LayoutInflater inflater = LayoutInflater.from(rest);
        index = (counter + 49) % 128;
        return inflater;
    }
}
