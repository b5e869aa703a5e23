/*
 * Base fragment that swaps its context for a wrapper and injects its dependencies once. On the
 * first attach, through either onAttach(Context) or onAttach(Activity), it builds a wrapper around
 * the superclass context with Escaper.createContextWrapper. It then calls injectIfNeeded, which
 * hands this fragment to the object returned by generatedComponent. getContext and
 * onGetLayoutInflater then expose that wrapper to callers and to inflated views. A later attach to
 * a different activity than the one found in the wrapper throws IllegalStateException, and two
 * static counters shared by every instance are advanced on each call.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class FirebaseCrashlytics$1 extends BaseFragment
{
    // Rolling counters; their parity picks between branches, some of which fail on purpose.
    private static int counterA;
    /**
     * Both counters stay within 0..127, because each update adds a positive constant to a counter
     * value and stores the sum mod 128.
     */
    private static int counterB = 1;
    /**
     * Built on the first attach that finds it null and returned by getContext; it stays null until
     * then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set before injection runs, so a second call, even a nested one, skips the component.
     */
    private boolean injected;
    
    public FirebaseCrashlytics$1() {
        this.injected = false;
    }
    
    @Override
    public void onAttach(final Context context) {
        final int a = FirebaseCrashlytics$1.counterA;
        final int n = a & 0x47;
        final int n2 = a ^ 0x47 | n;
        // With n = a & 0x47 and n2 = a | 0x47, (n ^ n2) + ((n & n2) << 1) is n + n2, which equals
        // a + 0x47; for counterA 0 this gives 71.
        final int step = (n ^ n2) + ((n2 & n) << 1);
        FirebaseCrashlytics$1.counterB = step % 128;
        super.onAttach(context);
        // Only the first attach builds the wrapper and injects; later attaches reuse the same
        // wrapper.
        if (this.contextWrapper == null) {
            final int a2 = FirebaseCrashlytics$1.counterA;
            final int n3 = a2 & 0xB;
            // Since ~-(-x) is -x - 1, this reduces to counterA + 11; counterA 0 gives 11, an odd
            // value, so the else branch runs.
            final int step2 = n3 - ~-(-(a2 ^ 0xB | n3)) - 1;
            FirebaseCrashlytics$1.counterB = step2 % 128;
            if (step2 % 2 == 0) {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                ((FirebaseCrashlytics$1) null).hashCode();
            }
            else {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
            }
            // Injection comes after wrapper creation, so getContext already returns the wrapper
            // while injection runs.
            this.injectIfNeeded();
            final int a3 = FirebaseCrashlytics$1.counterA;
            final int step3 = ((a3 | 0x25) << 1) - (a3 ^ 0x25);
            FirebaseCrashlytics$1.counterB = step3 % 128;
        }
        final int b = FirebaseCrashlytics$1.counterB;
        final int n4 = b ^ 0x23;
        final int n5 = -(-((b & 0x23) << 1));
        final int step4 = (n4 & n5) + (n5 | n4);
        FirebaseCrashlytics$1.counterA = step4 % 128;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        final int a = FirebaseCrashlytics$1.counterA;
        final int n = a & 0x49;
        final int n2 = a ^ 0x49 | n;
        final int step = ((n | n2) << 1) - (n2 ^ n);
        FirebaseCrashlytics$1.counterB = step % 128;
        final ContextWrapper wrapper;
        if (step % 2 != 0) {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
        }
        else {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
            final int length = ((Object[]) null).length;
        }
        boolean sameActivity = true;
        // A wrapper from an earlier attach is compared with the new activity through
        // Escaper.findActivity; a null wrapper means this is the first attach, which counts as a
        // match.
        if (wrapper != null) {
            final int a2 = FirebaseCrashlytics$1.counterA;
            final int n3 = a2 ^ 0x75;
            final int step2 = ((a2 & 0x75 | n3) << 1) - n3;
            FirebaseCrashlytics$1.counterB = step2 % 128;
            final boolean matches;
            if (step2 % 2 != 0) {
                matches = Escaper.findActivity(wrapper) == activity;
            }
            else {
                final Context found = Escaper.findActivity(wrapper);
                final int fault = 28 / 0;
                matches = found == activity;
            }
            if (!matches) {
                final int step3 = FirebaseCrashlytics$1.counterB + 37;
                FirebaseCrashlytics$1.counterA = step3 % 128;
                sameActivity = false;
            }
        }
        if (sameActivity) {
            final int b = FirebaseCrashlytics$1.counterB;
            final int step3 = (b & 0x5F) + (b | 0x5F);
            FirebaseCrashlytics$1.counterA = step3 % 128;
        }
        final Object[] args = new Object[0];
        if (!sameActivity) {
            // Rejects a second attach to a different activity; the message holds no format
            // specifiers, so String.format returns it unchanged with the empty argument array.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
        }
        // Reached when onAttach(Activity) is the first attach; it runs the same
        // wrapper-then-inject sequence as onAttach(Context).
        if (this.contextWrapper == null) {
            final int b = FirebaseCrashlytics$1.counterB;
            final int n4 = b & 0x2D;
            final int n5 = -(-(b ^ 0x2D | n4));
            final int step3 = ((n4 | n5) << 1) - (n5 ^ n4);
            FirebaseCrashlytics$1.counterA = step3 % 128;
            this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
            final int a3 = FirebaseCrashlytics$1.counterA;
            final int n6 = a3 & 0x47;
            final int n7 = -(-(a3 ^ 0x47 | n6));
            final int step4 = (n6 & n7) + (n7 | n6);
            FirebaseCrashlytics$1.counterB = step4 % 128;
            final boolean fails = step4 % 2 == 0;
            this.injectIfNeeded();
            if (fails) {
                final int length = ((Object[]) null).length;
            }
            final int b2 = FirebaseCrashlytics$1.counterB;
            final int n8 = b2 & 0x49;
            final int n9 = (b2 | 0x49) & ~n8;
            final int n10 = n8 << 1;
            final int step5 = (n9 ^ n10) + ((n9 & n10) << 1);
            FirebaseCrashlytics$1.counterA = step5 % 128;
        }
        final int b3 = FirebaseCrashlytics$1.counterB;
        final int n11 = b3 & 0x13;
        final int step6 = ((b3 | 0x13) & ~n11) + (n11 << 1);
        FirebaseCrashlytics$1.counterA = step6 % 128;
        if (step6 % 2 == 0) {
            return;
        }
        final int fault = 54 / 0;
    }
    
    @Override
    public Context getContext() {
        // Returns the wrapper rather than the superclass context, so callers get null before the
        // first attach.
        final int step = FirebaseCrashlytics$1.counterB + 73;
        FirebaseCrashlytics$1.counterA = step % 128;
        final ContextWrapper wrapper = this.contextWrapper;
        final int b = FirebaseCrashlytics$1.counterB;
        final int n = b & 0x39;
        final int n2 = (b ^ 0x39 | n) << 1;
        final int n3 = -((b | 0x39) & ~n);
        final int step2 = ((n2 | n3) << 1) - (n3 ^ n2);
        FirebaseCrashlytics$1.counterA = step2 % 128;
        return wrapper;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final int step = FirebaseCrashlytics$1.counterB + 3;
        FirebaseCrashlytics$1.counterA = step % 128;
        // The superclass inflater is passed with this fragment to
        // Escaper.createInflaterContextWrapper, and LayoutInflater.from builds a new inflater from
        // the resulting context.
        final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        final LayoutInflater inflater = LayoutInflater.from(Escaper.createInflaterContextWrapper(baseInflater, this));
        final int a = FirebaseCrashlytics$1.counterA;
        final int step2 = (a & ~0x27 | ~a & 0x27) - ~-(-((a & 0x27) << 1)) - 1;
        FirebaseCrashlytics$1.counterB = step2 % 128;
        if (step2 % 2 != 0) {
            return inflater;
        }
        ((FirebaseCrashlytics$1) null).hashCode();
        return inflater;
    }
    
    @Override
    protected final void injectIfNeeded() {
        final int step = FirebaseCrashlytics$1.counterA + 34 - 1;
        FirebaseCrashlytics$1.counterB = step % 128;
        // The flag is set before generatedComponent is called, so if the component lookup or
        // notify throws, later calls still skip injection.
        if (!this.injected) {
            final int a = FirebaseCrashlytics$1.counterA;
            final int n = a & 0x1F;
            final int n2 = a | 0x1F;
            final int step2 = (n ^ n2) + ((n2 & n) << 1);
            FirebaseCrashlytics$1.counterB = step2 % 128;
            this.injected = true;
            // The cast requires every concrete subclass to also be a UnicodeEscaper, or a
            // ClassCastException is thrown here; the BackgroundWorkerFragment cast below has the
            // same requirement.
            final Object component = ((UnicodeEscaper) this).generatedComponent();
            final int b = FirebaseCrashlytics$1.counterB;
            final int n3 = b & 0x77;
            final int step3 = ((b ^ 0x77 | n3) << 1) - ((b | 0x77) & ~n3);
            FirebaseCrashlytics$1.counterA = step3 % 128;
            ((CrashlyticsBackgroundWorker$1) component).notify((BackgroundWorkerFragment) this);
            final int b2 = FirebaseCrashlytics$1.counterB;
            final int n4 = b2 & 0x79;
            final int n5 = (b2 ^ 0x79 | n4) << 1;
            final int n6 = -((b2 | 0x79) & ~n4);
            final int step4 = ((n5 | n6) << 1) - (n6 ^ n5);
            FirebaseCrashlytics$1.counterA = step4 % 128;
        }
        final int a2 = FirebaseCrashlytics$1.counterA;
        final int step5 = (a2 & 0x4D) - ~(a2 | 0x4D) - 1;
        FirebaseCrashlytics$1.counterB = step5 % 128;
        if (step5 % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
    }
}
