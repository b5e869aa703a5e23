/*
 * Wraps the fragment's context so that a component can inject the fragment on its first attach.
 * Both onAttach overloads create componentContext through FragmentComponentManager only when it is
 * null, then call injectIfNeeded, whose injected flag limits injection to one run per instance.
 * The Activity overload also rejects a later attach to a different activity. getContext returns
 * the stored wrapper, and onGetLayoutInflater wraps the inflater that super returns. Two static
 * counters, shared by every instance, are updated modulo 128 in each method.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
    // Rolling counters advanced on every call; some parities deliberately raise runtime exceptions.
    private static int sessionSeed = 1;
    private static int sessionCounter;
    /**
     * Stays null until the first attach, so getContext returns null before then.
     */
    private ContextWrapper componentContext;
    /**
     * Set before the injector runs, so later calls skip injection even if that run throws.
     */
    private boolean injected;

    public InjectableFragment() {

        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        // With sessionSeed at 1, this gives (1 + 103) % 128 = 104.
        sessionCounter = (sessionSeed + 103) % 128;
        super.onAttach(context);
        if (componentContext == null) {
            int seedStep = sessionCounter + 0x11;
            sessionSeed = seedStep % 128;
            // Uses super.getContext because this class's getContext returns this same field, which
            // is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
            if (seedStep % 2 == 0) {
                int trap = 23 / 0;
            }
            sessionCounter = (sessionSeed + 0x6a - 1) % 128;
        }

        int counterStep = sessionSeed + 0x53;
        sessionCounter = counterStep % 128;
        if (counterStep % 2 != 0) {
            int trap = 7 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int seedStep = sessionCounter + 105;
        sessionSeed = seedStep % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        if (seedStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (contextWrapper != null) {
            sessionSeed = (sessionCounter + 0x73) % 128;
        }
        boolean contextMatches;
        // A null wrapper counts as a match, so a first attach through this overload always passes
        // the check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            int checkStep = sessionCounter + 109;
            sessionSeed = checkStep % 128;
            contextMatches = false;
        } else {
            sessionCounter = (sessionSeed + 0x59) % 128;
            contextMatches = true;
        }
        Object[] formatArgs = new Object[0];
        if (!contextMatches) {
            // Reached when the activity behind the stored wrapper is not the one now passed in.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    formatArgs));
        }
        if (componentContext == null) {
            int injectStep = sessionSeed + 0x79;
            sessionCounter = injectStep % 128;
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
            if (injectStep % 2 != 0) {
                ((InjectableFragment) null).hashCode();
            }
            sessionCounter = (sessionSeed + 123) % 128;
        }
        int counterStep = sessionSeed + 105;
        sessionCounter = counterStep % 128;
        if (counterStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Context getContext() {
        sessionCounter = (sessionSeed + 0x71) % 128;
        ContextWrapper contextWrapper = componentContext;
        sessionSeed = (sessionCounter + 0x5b) % 128;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        sessionCounter = (sessionSeed + 7) % 128;
        // Builds a new wrapper on each call instead of reusing componentContext.
        LayoutInflater from = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));

        sessionCounter = (sessionSeed + 54 - 1) % 128;

        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        sessionSeed = (sessionCounter + 0x55) % 128;

        if (!injected) {
            sessionSeed = (sessionCounter + 0x5d) % 128;

            injected = true;
            // A subclass that is not a ComponentHolder fails this cast with ClassCastException
            // after injected is already true, so no retry follows.
            FragmentInjector injector = (FragmentInjector) ((ComponentHolder) this).generatedComponent();
            int injectStep = sessionCounter + 0x25;
            sessionSeed = injectStep % 128;
            injector.injectFragment((InjectedFragment) this);
            if (injectStep % 2 == 0) {
                int trap = 28 / 0;
            }
            sessionSeed = (sessionCounter + 0x35) % 128;
        }
        sessionSeed = (sessionCounter + 0x2b) % 128;
    }
}
