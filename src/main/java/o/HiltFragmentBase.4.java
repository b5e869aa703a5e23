/*
 * Attaches a Hilt-style fragment to a wrapped context and injects it once. On the first attach,
 * FragmentContexts wraps the parent's context for this fragment. injectIfNeeded then gets the
 * component by casting this to ComponentHolder and injects it through FragmentInjector. getContext
 * returns the wrapped context, and onGetLayoutInflater passes the parent's inflater through
 * FragmentContexts in the same way. The Activity form of onAttach rejects a second attach whose
 * wrapped context leads to a different activity, and every method also advances two shared static
 * counters.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseFragment {
    // Rolling counters; the parity of each step picks between otherwise equivalent branches.
    private static int sSeed = 1;
    /**
     * Null until the first attach; later attaches reuse it, and the activity check compares
     * against it.
     */
    private ContextWrapper componentContext;
    /**
     * Set before the inject call, so injection happens at most once per instance even if
     * injectIfNeeded runs again.
     */
    private boolean injected;
    private static int sState = 0;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onAttach(Context context) {
        sState = (sSeed + 9) % 128;
        super.onAttach(context);
        // The context is wrapped before injectIfNeeded runs, so the wrapper already exists when
        // the component is fetched.
        if (this.componentContext == null) {
            sState = (sSeed + 71) % 128;
            this.componentContext = FragmentContexts.wrapContext(super.getContext(), this);
            injectIfNeeded();
            sSeed = (sState + 93) % 128;
        }
        sState = (sSeed + 63) % 128;
    }

    @Override
    public Context getContext() {
        sSeed = (sState + 1) % 128;
        ContextWrapper contextWrapper = this.componentContext;
        int step = sSeed + 81;
        sState = step % 128;
        if (step % 2 == 0) {
            return contextWrapper;
        }
        // Always throws ArithmeticException.
        int trap = 98 / 0;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int step = sSeed + 103;
        sState = step % 128;
        if (step % 2 != 0) {
            LayoutInflater inflater = LayoutInflater.from(FragmentContexts.wrapInflater(super.onGetLayoutInflater(bundle), this));
            int length = ((Object[]) null).length;
            return inflater;
        }
        return LayoutInflater.from(FragmentContexts.wrapInflater(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            sSeed = (sState + 87) % 128;
            super.onAttach(activity);
            ContextWrapper wrapper = this.componentContext;
            // With no wrapped context yet, any activity is accepted; otherwise the activity found
            // inside the wrapper must be the very same instance.
            boolean valid = wrapper == null;
            if (wrapper != null) {
                int step = sState + 31;
                sSeed = step % 128;
                if (step % 2 == 0) {
                    Context found = FragmentContexts.findActivity(wrapper);
                    int trap = 68 / 0;
                    valid = found == activity;
                } else {
                    valid = FragmentContexts.findActivity(wrapper) == activity;
                }
            }
            if (valid) {
                sState = (sSeed + 37) % 128;
            } else {
                sState = (sSeed + 107) % 128;
                sState = (sSeed + 117) % 128;
            }
            Object[] formatArgs = new Object[0];
            if (!valid) {
                // The message has no placeholders, so formatting it with the empty argument array
                // leaves it unchanged.
                throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
            }
            if (this.componentContext == null) {
                int step = sSeed + 25;
                sState = step % 128;
                if (step % 2 != 0) {
                    this.componentContext = FragmentContexts.wrapContext(super.getContext(), this);
                    int length = ((Object[]) null).length;
                } else {
                    this.componentContext = FragmentContexts.wrapContext(super.getContext(), this);
                }
                injectIfNeeded();
                sState = (sSeed + 45) % 128;
            }
            sSeed = (sState + 65) % 128;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    protected final void injectIfNeeded() {
        int step = sSeed + 23;
        sState = step % 128;
        boolean needsInject;
        if (step % 2 != 0) {
            boolean wasInjected = this.injected;
            int trap = 62 / 0;
            needsInject = !wasInjected;
        } else {
            needsInject = !this.injected;
        }
        if (needsInject) {
            this.injected = true;
            // A subclass that doesn't implement ComponentHolder and InjectedFragment, or whose
            // component isn't a FragmentInjector, fails here with a ClassCastException.
            Object component = ((ComponentHolder) this).getComponent();
            sState = (sSeed + 105) % 128;
            ((FragmentInjector) component).inject((InjectedFragment) this);
            sState = (sSeed + 63) % 128;
        }
        int tail = sSeed + 55;
        sState = tail % 128;
        if (tail % 2 != 0) {
            int trap = 11 / 0;
        }
    }
}
