/*
 * Attaches a fragment to a wrapped context and runs its member injection once. Both onAttach
 * overloads call the superclass first, then create the ContextWrapper from super.getContext() only
 * while the field is still null, and call injectIfNeeded right after, so injection runs with the
 * wrapper already in place. getContext returns that wrapper, and onGetLayoutInflater builds its
 * inflater on a context wrapped around the superclass inflater. Every instance shares the two
 * static ints, and each call rewrites them with sums such as (x & k) + (x | k), which equals x +
 * k, reduced modulo 128.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment extends BaseFragment {
    /**
     * Static counter kept in 0..127 after each update, shared by all instances and all methods
     * here.
     */
    private static int stateIndex = 0;
    private static int stateSeed = 1;
    /**
     * Null until the first onAttach. Once set it is never replaced, so later attaches reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded so that inject runs at most once per instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        int marker = stateSeed;
        int offset = 11;
        // (m & 11) + (m | 11) equals m + 11. With the initial seed 1 this gives 12, so stateIndex
        // becomes 12.
        int step = (marker & offset) + (marker | offset);
        stateIndex = step % 128;
        int toggle = step % 2;
        super.onAttach(context);
        // Wrapper creation and injection run only on the first attach. A repeat attach keeps the
        // existing wrapper.
        if (contextWrapper == null) {
            int index = stateIndex;
            int indexStep = (index & 0x3f) + (index | 0x3f);
            stateSeed = indexStep % 128;
            // The wrapper must be set before injectIfNeeded, so that a context requested during
            // injection is the wrapper.
            contextWrapper = FragmentContexts.wrapContext(super.getContext(), this);
            int seed = stateSeed;
            int seedStep = (seed & 0x4d) + (seed | 0x4d);
            stateIndex = seedStep % 128;
            injectIfNeeded();
            int headFactor = stateSeed + 120;
            int headIndex = headFactor - 1;
            stateIndex = headIndex % 128;
            int headFlag = headIndex % 2;
        }
        int bodyMarker = stateSeed;
        int bodyStep = (bodyMarker & 0x21) + (bodyMarker | 0x21);
        stateIndex = bodyStep % 128;
        int bodyFlag = bodyStep % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int stateValue = stateIndex;
        int modulusBase = 0x4b;
        int outerSum = (stateValue & modulusBase) + (stateValue | modulusBase);
        stateSeed = outerSum % 128;
        super.onAttach(activity);
        boolean sameActivity = true;
        // On a repeat attach, the activity behind the stored wrapper is compared by reference with
        // the new one. A mismatch clears sameActivity.
        if (contextWrapper != null) {
            int seed = stateIndex;
            int seedStep = (seed & 0x21) + (seed | 0x21);
            stateSeed = seedStep % 128;
            Context ctx = FragmentContexts.findActivity(contextWrapper);
            if (seedStep % 2 == 0) {
                // Always throws ArithmeticException.
                int crash = 90 / 0;
            }
            if (ctx != activity) {
                int originalSeed = stateSeed;
                int decay = (originalSeed & 0x6f) + (originalSeed | 0x6f);
                stateIndex = decay % 128;
                sameActivity = false;
            }
        }
        if (sameActivity) {
            int tickSeed = stateSeed;
            int nextSeed = (tickSeed & 0x65) + (tickSeed | 0x65);
            stateIndex = nextSeed % 128;
        }
        Object[] emptyBuf = new Object[0];
        // Reattaching under a different activity is rejected instead of rebinding the wrapper.
        // emptyBuf supplies no format arguments, so the message passes through unchanged.
        if (!sameActivity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", emptyBuf));
        }
        // The same first-attach path as the Context overload, for callers that use the Activity
        // form.
        if (contextWrapper == null) {
            int idx = stateIndex;
            int idxSum = (idx & 0x5d) + (idx | 0x5d);
            stateSeed = idxSum % 128;
            contextWrapper = FragmentContexts.wrapContext(super.getContext(), this);
            injectIfNeeded();
            int seed = stateSeed;
            int seedSum = (seed & 3) + (seed | 3);
            stateIndex = seedSum % 128;
        }
        int marker = stateSeed;
        int idxMask2 = marker & 0x7d;
        // ((m | k) & ~(m & k)) is m XOR k, and adding twice m AND k again gives m + k.
        int idxAnd = ((marker | 0x7d) & ~idxMask2) + (idxMask2 << 1);
        stateIndex = idxAnd % 128;
        if (idxAnd % 2 != 0) {
            // Always throws NullPointerException.
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Context getContext() {
        int seedState = stateIndex;
        int mask1 = seedState & 0x51;
        int mask2 = seedState | 0x51;
        int andMask = mask1 & mask2;
        int orMask = mask1 ^ mask2;
        // XOR plus the doubled AND gives seedState + 0x51 before the modulo.
        int total = orMask + (andMask << 1);
        stateSeed = total % 128;
        int remainder = total % 2;
        // The wrapper is null if the fragment has not been attached yet.
        ContextWrapper wrapper = contextWrapper;
        int seed = stateSeed;
        int next = (seed & 0x76) + (seed | 0x76) - 1;
        stateIndex = next % 128;
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int seedState = stateIndex;
        int msb = seedState & 0x7d;
        int lsb = seedState ^ 0x7d;
        int combinedState = lsb + (msb << 1);
        int updatedState = combinedState % 128;
        int nextIndicator = combinedState % 2;
        stateSeed = updatedState;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater's context is wrapped with this fragment, and LayoutInflater.from
        // builds an inflater for that wrapper, so inflated views receive it.
        ContextWrapper wrapped = FragmentContexts.wrapInflaterContext(inflater, this);
        LayoutInflater clonedInflater = LayoutInflater.from(wrapped);
        int windowState = stateIndex;
        int condition = (windowState & 0xd) + (windowState | 0xd);
        int iterator = condition % 128;
        int parityFlag = condition % 2;
        stateSeed = iterator;
        Integer toggle = null;
        if (parityFlag == 0) {
            toggle = 8;
        }
        if (toggle != null) {
            // Always throws ArithmeticException.
            int risky = 8 / 0;
        }
        return clonedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int seed = stateSeed;
        int product = (seed & 0x1c) + (seed | 0x1c) - 1;
        stateIndex = product % 128;
        int mod = product % 2;
        if (mod != 0) {
            // Always throws NullPointerException.
            ((Object) null).hashCode();
        }
        // The flag is set before inject is called, so the guard still holds if injection re-enters
        // this method.
        if (!injected) {
            injected = true;
            // Casts this to ComponentHolder and the component to FragmentInjector. A subclass that
            // does not implement ComponentHolder fails here with ClassCastException.
            FragmentInjector hiltInjector = (FragmentInjector) ((ComponentHolder) this).generatedComponent();
            int code = stateSeed;
            int eqPart = code ^ 0x11;
            int mask = code & 0x11;
            int mix = (mask | eqPart) + mask;
            stateIndex = mix % 128;
            hiltInjector.inject((InjectedFragment) this);
            if (mix % 2 != 0) {
                // Always throws NullPointerException.
                ((Object) null).hashCode();
            }
        }
        // Adding 47 and subtracting 1 twice adds 45 to stateSeed. For example, seed 90 gives 135,
        // so stateIndex becomes 7.
        int bank = stateSeed;
        int chunk = bank + 47;
        int remain = chunk - 1;
        int result = remain - 1;
        stateIndex = result % 128;
        int verdict = result % 2;
    }
}
