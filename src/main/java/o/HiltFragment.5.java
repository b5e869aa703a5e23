/*
 * Fragment base that, on first attach, wraps its context in a component context wrapper and
 * injects its members once through a generated component. Each onAttach overload calls super
 * first, then builds the wrapper from super.getContext() if none exists and calls injectIfNeeded.
 * After that, getContext and onGetLayoutInflater hand out the wrapper rather than the host
 * context. The Activity overload refuses a second attach to a different activity. The static index
 * and seed are shared by every instance and change on each call, and their parity picks between
 * branches.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends FragmentBase {
    /**
     * Set by injectIfNeeded so injection runs at most once per instance, even when both onAttach
     * overloads reach it.
     */
    private boolean injected;
    // Counters whose parity decides branches; some parities deliberately end in an exception.
    private static int index;
    /**
     * Null until the first attach, then kept and reused by later attaches, so the first host
     * decides its base context.
     */
    private ContextWrapper componentContext;
    private static int seed = 1;

    public HiltFragment() {
        super();
        try {
            injected = false;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Example: with seed 1, sum is 68 and index is 68, and the even sum takes the else branch.
        int sum = seed + 67;
        index = sum % 128;
        boolean needsWrapper;
        if (sum % 2 != 0) {
            super.onAttach(context);
            ContextWrapper current = componentContext;
            // Always throws ArithmeticException.
            int trap = 79 / 0;
            needsWrapper = current == null;
        } else {
            super.onAttach(context);
            needsWrapper = componentContext == null;
        }
        if (needsWrapper) {
            // Built from super.getContext() because this class's getContext returns the wrapper,
            // which is still null at this point.
            componentContext = WrapperFactory.createWrapper(super.getContext(), this);
            int next = index + 41;
            seed = next % 128;
            if (next % 2 == 0) {
                injectIfNeeded();
                // Always throws ArithmeticException.
                int trap = 51 / 0;
            } else {
                injectIfNeeded();
            }
            seed = (index + 31) % 128;
        }
        seed = (index + 29) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        index = (seed + 63) % 128;
        super.onAttach(activity);
        ContextWrapper current = componentContext;
        boolean otherActivity = false;
        if (current != null) {
            seed = (index + 97) % 128;
            // Reads the activity held by the existing wrapper; a fragment reattached to a new
            // activity instance gets true here and fails below.
            otherActivity = WrapperFactory.getActivity(current) != activity;
        }
        boolean attachAllowed;
        if (otherActivity) {
            int next = seed + 27;
            index = next % 128;
            attachAllowed = false;
            seed = (index + 15) % 128;
        } else {
            index = (seed + 97) % 128;
            attachAllowed = true;
        }
        Object[] formatArgs = new Object[0];
        if (!attachAllowed) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
        }
        // Handles a first attach through this overload when the Context overload has not already
        // built the wrapper.
        if (componentContext == null) {
            index = (seed + 61) % 128;
            componentContext = WrapperFactory.createWrapper(super.getContext(), this);
            injectIfNeeded();
            index = (seed + 41) % 128;
        }
        int next = index + 93;
        seed = next % 128;
        if (next % 2 == 0) {
            // Always throws NullPointerException.
            Object[] none = null;
            int length = none.length;
        }
    }

    @Override
    public Context getContext() {
        index = (seed + 113) % 128;
        ContextWrapper current = componentContext;
        int next = index + 87;
        seed = next % 128;
        if (next % 2 != 0) {
            // Returns the wrapper, which is null before the first attach, rather than the host's
            // context.
            return current;
        }
        // Always throws ArithmeticException.
        int trap = 56 / 0;
        return current;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        index = (seed + 29) % 128;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps super's inflater so views inflated for this fragment get a context tied to it.
        ContextWrapper wrapper = WrapperFactory.createInflaterWrapper(layoutInflater, this);
        LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);
        int next = index + 103;
        seed = next % 128;
        if (next % 2 == 0) {
            // Always throws NullPointerException.
            Object none = null;
            none.hashCode();
        }
        return wrappedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        index = (seed + 37) % 128;
        if (!injected) {
            index = (seed + 83) % 128;
            // Set before the injector runs, so a nested call returns without injecting again.
            injected = true;
            // Both casts require the concrete subclass to implement ComponentManager and be an
            // AppFragment; otherwise a ClassCastException is thrown.
            Object component = ((ComponentManager) this).generatedComponent();
            index = (seed + 29) % 128;
            ((AppFragment_GeneratedInjector) component).injectAppFragment((AppFragment) this);
            index = (seed + 31) % 128;
        }
        int next = index + 19;
        seed = next % 128;
        if (next % 2 == 0) {
            // Always throws NullPointerException.
            Object none = null;
            none.hashCode();
        }
    }
}
