/*
 * Fragment base that, on first attach, wraps its context through Escaper and then runs a one-time
 * field injection. The injection uses a component taken from this instance cast to UnicodeEscaper.
 * getContext hands out that wrapper, and layout inflaters are rebuilt around a context derived
 * from it. onAttach(Activity) rejects a later attach to a different activity. Every method also
 * rewrites two static counters shared by all instances, and their parity decides which of two
 * branches runs.
 */
package app;

import o.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    // Scrambling counters; their parity picks between branches, some of which always throw.
    private static int sequenceCounter = 1;
    private static int sequenceState = 0;
    /**
     * Set before the injector is called and never reset, so injection runs at most once per
     * instance even when several attach paths reach injectIfNeeded.
     */
    private boolean injected = false;
    /**
     * Null until the first attach, then kept for the fragment's life; getContext returns null
     * before that point.
     */
    private ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context)
    {
        // Worked example with sequenceState 0: shared is 0, differing is 15, carry is 0 and next
        // is 15. sequenceCounter becomes 15, and since 15 is odd the first branch runs.
        int state = sequenceState;
        int shared = state & 0xf;
        int differing = (state | 0xf) & ~shared;
        int carry = -(-(shared << 1));
        int next = (differing ^ carry) + ((differing & carry) << 1);
        sequenceCounter = next % 128;
        if(next % 2 != 0)
        {
            super.onAttach(context);
        } else
        {
            super.onAttach(context);
            // always throws NullPointerException
            ((InjectingFragment) null).superHashCode();
        }
        // Only the first attach builds the wrapper and injects; later attaches keep the existing
        // wrapper.
        if(contextWrapper == null)
        {
            contextWrapper = Escaper.wrapContext(super.getContext(), this);
            int current = sequenceState;
            int afterWrap = (current & 0x30) + (current | 0x30) - 1;
            sequenceCounter = afterWrap % 128;
            injectIfNeeded();
            int counter = sequenceCounter;
            int common = counter & 0x53;
            int afterInject = common + (counter ^ 0x53 | common);
            sequenceState = afterInject % 128;
        }
        int last = sequenceCounter;
        int toggled = last ^ 0x45;
        int doubled = -(-((last & 0x45) << 1));
        int end = (toggled ^ doubled) + ((doubled & toggled) << 1);
        sequenceState = end % 128;
    }

    @Override
    public void onAttach(Activity activity)
    {
        // Adds 35 to sequenceCounter, so a counter of 15 gives 50, which is even and selects the
        // first branch.
        int next = sequenceCounter + 36 - 1;
        sequenceState = next % 128;
        ContextWrapper wrapper;
        if(next % 2 == 0)
        {
            super.onAttach(activity);
            wrapper = contextWrapper;
        } else
        {
            super.onAttach(activity);
            wrapper = contextWrapper;
            // always throws NullPointerException
            ((InjectingFragment) null).superHashCode();
        }
        boolean sameContext;
        // With no wrapper yet, the attach counts as matching. Otherwise the context held inside
        // the wrapper must be this exact activity, compared by reference.
        if(wrapper != null && Escaper.unwrapContext(wrapper) != activity)
        {
            int counter = sequenceCounter;
            int mismatch = ((counter | 0x19) << 1) - (counter ^ 0x19);
            sequenceState = mismatch % 128;
            sameContext = false;
        } else
        {
            int current = sequenceState;
            int either = current | 0x37;
            int doubled = either << 1;
            int negated = -(~(current & 0x37) & either);
            int match = ((doubled | negated) << 1) - (negated ^ doubled);
            sequenceCounter = match % 128;
            sameContext = true;
        }
        // The message has no format specifiers, so the empty argument array leaves it unchanged.
        Object[] formatArgs = new Object[0];
        if(!sameContext)
        {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
        }
        // On this path the wrapper is created only if no earlier attach already built it, so
        // injection still happens just once.
        if(contextWrapper == null)
        {
            int counter = sequenceCounter;
            int common = counter & 0x57;
            int doubled = (counter ^ 0x57 | common) << 1;
            int negated = -((counter | 0x57) & ~common);
            int afterCheck = (doubled & negated) + (negated | doubled);
            sequenceState = afterCheck % 128;
            if(afterCheck % 2 != 0)
            {
                contextWrapper = Escaper.wrapContext(super.getContext(), this);
                injectIfNeeded();
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            } else
            {
                contextWrapper = Escaper.wrapContext(super.getContext(), this);
                injectIfNeeded();
            }
            int after = sequenceCounter;
            int afterInject = (after ^ 0x25) - ~-(-((after & 0x25) << 1)) - 1;
            sequenceState = afterInject % 128;
        }
        int last = sequenceState;
        int low = last & 0xf;
        int combined = last ^ 0xf | low;
        int end = (low ^ combined) + ((combined & low) << 1);
        sequenceCounter = end % 128;
        if(end % 2 == 0)
        {
            // always throws ArithmeticException
            int unused = 65 / 0;
        }
    }

    /**
     * Returns the wrapper rather than the base class context, so code in the fragment sees the
     * wrapped context. The counter updates do not change the returned value.
     */
    @Override
    public Context getContext()
    {
        int state = sequenceState;
        int next = ((state ^ 7 | state & 7) << 1) - (~state & 7 | state & ~7);
        sequenceCounter = next % 128;
        ContextWrapper wrapper = contextWrapper;
        int counter = sequenceCounter;
        int common = counter & 0x3d;
        int either = counter | 0x3d;
        int after = (common & either) + (either | common);
        sequenceState = after % 128;
        return wrapper;
    }

    /**
     * The base inflater is replaced by one bound to a context Escaper builds from that inflater
     * and this fragment, so views inflated here get the wrapped context. Worked example: a
     * sequenceState of 1 gives 74, which is even.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        int next = sequenceState + 74 - 1;
        sequenceCounter = next % 128;
        if(next % 2 == 0)
        {
            LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
            layoutinflater = LayoutInflater.from(Escaper.wrapInflaterContext(layoutinflater, this));
            // always throws ArithmeticException
            int unused = 88 / 0;
            return layoutinflater;
        } else
        {
            LayoutInflater layoutinflater1 = super.onGetLayoutInflater(bundle);
            layoutinflater1 = LayoutInflater.from(Escaper.wrapInflaterContext(layoutinflater1, this));
            return layoutinflater1;
        }
    }

    /**
     * The instance must be both a UnicodeEscaper and a CrashlyticsController$9, and the component
     * a FragmentInjector, or one of the casts throws ClassCastException.
     */
    @Override
    protected final void injectIfNeeded()
    {
        int counter = sequenceCounter;
        int common = counter & 0x59;
        int differing = (counter | 0x59) & ~common;
        int carry = -(-(common << 1));
        int next = (differing & carry) + (differing | carry);
        sequenceState = next % 128;
        boolean alreadyInjected;
        if(next % 2 != 0)
        {
            alreadyInjected = injected;
            // always throws ArithmeticException
            int unused = 37 / 0;
        } else
        {
            alreadyInjected = injected;
        }
        if(!alreadyInjected)
        {
            // Marking the instance before calling inject means a nested call made during injection
            // returns without injecting again.
            injected = true;
            UnicodeEscaper componentManager = (UnicodeEscaper) this;
            FragmentInjector injector = (FragmentInjector) componentManager.generatedComponent();
            int state = sequenceState;
            int afterComponent = (state & 0x23) + (state | 0x23);
            sequenceCounter = afterComponent % 128;
            if(afterComponent % 2 != 0)
            {
                injector.inject((CrashlyticsController$9) this);
            } else
            {
                injector.inject((CrashlyticsController$9) this);
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
        }
        int last = sequenceCounter;
        int end = (last & 0x5b) + (last | 0x5b);
        sequenceState = end % 128;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
