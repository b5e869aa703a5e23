/*
 * Fragment base that wraps its attach context and injects itself once through a
 * CrashlyticsFragmentInjector. The first onAttach call, of either overload, stores a wrapper from
 * Escaper.createContextWrapper and then runs injectIfNeeded. That method casts the generated
 * component and passes this fragment, cast to CrashlyticsFragment, to injectCrashlyticsFragment.
 * getContext returns the stored wrapper, and onGetLayoutInflater returns an inflater built on
 * Escaper's wrapper around the superclass inflater. A later attach whose wrapper resolves to
 * another activity throws IllegalStateException, and the static cancelCounter and notifyCounter
 * are shared by all instances and updated on each call.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class FirebaseCrashlytics extends BaseFragment
{
    // Rolling counters; their parity picks between branches, some of which fail on purpose.
    private static int cancelCounter;
    /**
     * Both counters stay within 0..127, since every update adds a positive constant to a counter
     * and reduces the sum mod 128.
     */
    private static int notifyCounter = 1;
    /**
     * Created by whichever onAttach overload runs first and kept from then on; getContext returns
     * it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Marks that injectCrashlyticsFragment has been reached for this instance, so it runs at most
     * once.
     */
    private boolean injected;
    
    public FirebaseCrashlytics() {
        this.injected = false;
    }
    
    @Override
    public void onAttach(final Context context) {
        final int notify = FirebaseCrashlytics.notifyCounter;
        final int n = notify & 0x57;
        // With n = notify & 0x57, (notify | 0x57) & ~n is notify ^ 0x57, and adding n << 1 gives
        // notifyCounter + 0x57, so the initial value 1 yields 88.
        final int step = ((notify | 0x57) & ~n) + (n << 1);
        FirebaseCrashlytics.cancelCounter = step % 128;
        // super.onAttach runs before the null check, so the superclass attach happens on every
        // call, not only the first.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            final int cancel = FirebaseCrashlytics.cancelCounter;
            final int n2 = cancel & 0x43;
            final int n3 = (cancel ^ 0x43 | n2) << 1;
            final int n4 = -((cancel | 0x43) & ~n2);
            // n3 is 2·(cancel | 0x43) and n4 is -(cancel ^ 0x43), so their sum is cancelCounter +
            // 0x43.
            final int step2 = (n3 & n4) + (n4 | n3);
            FirebaseCrashlytics.notifyCounter = step2 % 128;
            if (step2 % 2 == 0) {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                final int fault = 70 / 0;
            }
            else {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
            }
            this.injectIfNeeded();
            final int cancel2 = FirebaseCrashlytics.cancelCounter;
            final int step3 = (cancel2 & 0x47) + (cancel2 | 0x47);
            FirebaseCrashlytics.notifyCounter = step3 % 128;
        }
        final int cancel3 = FirebaseCrashlytics.cancelCounter;
        final int n5 = cancel3 & 0x2D;
        final int n6 = (cancel3 ^ 0x2D | n5) << 1;
        final int n7 = -((cancel3 | 0x2D) & ~n5);
        final int step4 = (n6 & n7) + (n7 | n6);
        FirebaseCrashlytics.notifyCounter = step4 % 128;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        final int step = FirebaseCrashlytics.notifyCounter + 118 - 1;
        FirebaseCrashlytics.cancelCounter = step % 128;
        final ContextWrapper wrapper;
        if (step % 2 == 0) {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
        }
        else {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
            final int length = ((Object[]) null).length;
        }
        boolean sameActivity = true;
        // A null wrapper short-circuits the check, so the first attach never calls
        // Escaper.findActivity.
        if (wrapper != null && Escaper.findActivity(wrapper) != activity) {
            final int cancel = FirebaseCrashlytics.cancelCounter;
            final int n = cancel & 7;
            final int n2 = (cancel ^ 7 | n) << 1;
            final int n3 = -((cancel | 7) & ~n);
            final int step2 = (n2 & n3) + (n3 | n2);
            FirebaseCrashlytics.notifyCounter = step2 % 128;
            sameActivity = false;
        }
        if (sameActivity) {
            final int cancel = FirebaseCrashlytics.cancelCounter;
            final int n = cancel & ~0x67 | ~cancel & 0x67;
            final int n2 = -(-((cancel & 0x67) << 1));
            final int step2 = (n ^ n2) + ((n2 & n) << 1);
            FirebaseCrashlytics.notifyCounter = step2 % 128;
        }
        final Object[] args = new Object[0];
        if (!sameActivity) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
        }
        // When onAttach(Activity) is the first attach, it creates the wrapper and injects just as
        // onAttach(Context) does.
        if (this.contextWrapper == null) {
            final int notify = FirebaseCrashlytics.notifyCounter;
            // (x ^ 0x1A) + ((x & 0x1A) << 1) is x + 0x1A; minus one gives notifyCounter + 25, so 1
            // becomes 26, which is even and takes the else branch.
            final int step2 = (notify ^ 0x1A) + ((notify & 0x1A) << 1) - 1;
            FirebaseCrashlytics.cancelCounter = step2 % 128;
            if (step2 % 2 != 0) {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                this.injectIfNeeded();
                final int length = ((Object[]) null).length;
            }
            else {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                this.injectIfNeeded();
            }
        }
        final int notify2 = FirebaseCrashlytics.notifyCounter;
        final int n4 = notify2 & 0x55;
        final int n5 = -(-(notify2 ^ 0x55 | n4));
        final int step3 = ((n4 | n5) << 1) - (n5 ^ n4);
        FirebaseCrashlytics.cancelCounter = step3 % 128;
    }
    
    @Override
    public Context getContext() {
        final int notify = FirebaseCrashlytics.notifyCounter;
        final int step = ((notify | 0x68) << 1) - (notify ^ 0x68) - 1;
        FirebaseCrashlytics.cancelCounter = step % 128;
        // Hands out the wrapper instead of the superclass context; before the first attach this is
        // null.
        final ContextWrapper wrapper = this.contextWrapper;
        final int cancel = FirebaseCrashlytics.cancelCounter;
        final int n = cancel & 0x7D;
        final int n2 = (cancel | 0x7D) & ~n;
        final int n3 = n << 1;
        final int step2 = ((n2 | n3) << 1) - (n2 ^ n3);
        FirebaseCrashlytics.notifyCounter = step2 % 128;
        return wrapper;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final int step = FirebaseCrashlytics.notifyCounter + 83;
        FirebaseCrashlytics.cancelCounter = step % 128;
        final LayoutInflater inflater;
        if (step % 2 != 0) {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            // Escaper derives a context from the superclass inflater and this fragment, and
            // LayoutInflater.from creates the inflater that views will use.
            inflater = LayoutInflater.from(Escaper.createInflaterContextWrapper(baseInflater, this));
            final int fault = 57 / 0;
        }
        else {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = LayoutInflater.from(Escaper.createInflaterContextWrapper(baseInflater, this));
        }
        final int notify = FirebaseCrashlytics.notifyCounter;
        final int step2 = (notify ^ 0x59) + ((notify & 0x59) << 1);
        FirebaseCrashlytics.cancelCounter = step2 % 128;
        if (step2 % 2 != 0) {
            final int length = ((Object[]) null).length;
            return inflater;
        }
        return inflater;
    }
    
    @Override
    protected final void injectIfNeeded() {
        final int cancel = FirebaseCrashlytics.cancelCounter;
        final int mixed = ((cancel | 0x6A) << 1) - (cancel ^ 0x6A);
        // mixed is cancelCounter + 0x6A, and ~mixed + 2·mixed is mixed - 1, so notifyCounter
        // becomes cancelCounter + 105 mod 128.
        final int step = ~mixed + ((mixed & ~0) << 1);
        FirebaseCrashlytics.notifyCounter = step % 128;
        final boolean alreadyInjected;
        if (step % 2 == 0) {
            final boolean current = this.injected;
            final int fault = 70 / 0;
            alreadyInjected = current;
        }
        else {
            alreadyInjected = this.injected;
        }
        // The flag is set before the injector call, so an exception inside injection leaves it
        // true and injection is not retried.
        if (!alreadyInjected) {
            final int cancel2 = FirebaseCrashlytics.cancelCounter;
            final int n = cancel2 & 0x63;
            final int n2 = -(-(cancel2 ^ 0x63 | n));
            final int step2 = ((n | n2) << 1) - (n2 ^ n);
            FirebaseCrashlytics.notifyCounter = step2 % 128;
            this.injected = true;
            // Requires the concrete subclass to implement UnicodeEscaper and its component to be a
            // CrashlyticsFragmentInjector, or a ClassCastException follows.
            final CrashlyticsFragmentInjector injector = (CrashlyticsFragmentInjector) ((UnicodeEscaper) this).generatedComponent();
            final int notify = FirebaseCrashlytics.notifyCounter;
            final int step3 = (notify ^ 0x4F) + ((notify & 0x4F) << 1);
            FirebaseCrashlytics.cancelCounter = step3 % 128;
            // The fragment is passed as a CrashlyticsFragment, so injection completes only for
            // subclasses of that type.
            injector.injectCrashlyticsFragment((CrashlyticsFragment) this);
            final int notify2 = FirebaseCrashlytics.notifyCounter;
            final int n3 = (notify2 ^ 0x1F | notify2 & 0x1F) << 1;
            final int n4 = -(~notify2 & 0x1F | notify2 & ~0x1F);
            final int step4 = (n3 & n4) + (n4 | n3);
            FirebaseCrashlytics.cancelCounter = step4 % 128;
        }
        final int cancel3 = FirebaseCrashlytics.cancelCounter;
        final int step5 = (cancel3 & ~0x71 | ~cancel3 & 0x71) + ((cancel3 & 0x71) << 1);
        FirebaseCrashlytics.notifyCounter = step5 % 128;
    }
}
