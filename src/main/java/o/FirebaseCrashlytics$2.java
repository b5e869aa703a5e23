/*
 * Fragment base that replaces its context with a wrapper on first attach and injects itself once
 * through a SecondaryFragmentInjector. Either onAttach overload creates the wrapper with
 * Escaper.createContextWrapper when none exists, then calls injectIfNeeded. getContext returns
 * that wrapper, and onGetLayoutInflater builds inflaters on a context that Escaper derives from
 * the superclass inflater. Attaching again to a different activity throws IllegalStateException.
 * The static counterA and notifyCounter are shared across all instances and advanced in every
 * method.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class FirebaseCrashlytics$2 extends BaseFragment
{
    // Rolling counters; their parity picks between branches, some of which fail on purpose.
    private static int counterA;
    /**
     * Updated alongside counterA in every method; both stay within 0..127 because each update is a
     * positive constant added and then reduced mod 128.
     */
    private static int notifyCounter = 1;
    /**
     * Null until the first attach; once set it is never reassigned, and later attaches check their
     * activity against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Guards injectIfNeeded so the component receives this fragment at most once per instance.
     */
    private boolean injected;
    
    public FirebaseCrashlytics$2() {
        this.injected = false;
    }
    
    @Override
    public void onAttach(final Context context) {
        final int a = FirebaseCrashlytics$2.counterA;
        final int n = (a ^ 0x38) + ((a & 0x38) << 1);
        // n is a + 0x38, and (n & ~0) + (n | -1) is n - 1, so the step is counterA + 55; from 0
        // that is 55, which is odd and chooses the else branch.
        final int step = (n & ~0) + (n | 0xffffffff);
        FirebaseCrashlytics$2.notifyCounter = step % 128;
        final boolean attached;
        if (step % 2 == 0) {
            super.onAttach(context);
            final ContextWrapper current = this.contextWrapper;
            final int fault = 61 / 0;
            attached = current != null;
        }
        else {
            super.onAttach(context);
            attached = this.contextWrapper != null;
        }
        // Only an attach that finds no wrapper creates one and injects, so repeated attaches to
        // the same host do neither.
        if (!attached) {
            this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
            final int notify = FirebaseCrashlytics$2.notifyCounter;
            final int step2 = ((notify | 0x59) << 1) - (notify ^ 0x59);
            FirebaseCrashlytics$2.counterA = step2 % 128;
            if (step2 % 2 == 0) {
                this.injectIfNeeded();
            }
            else {
                this.injectIfNeeded();
                ((FirebaseCrashlytics$2) null).hashCode();
            }
        }
        final int n2 = FirebaseCrashlytics$2.notifyCounter + 54;
        // n2 is notifyCounter + 54, and ~n2 + 2·n2 equals n2 - 1, giving notifyCounter + 53.
        final int step3 = ~n2 + ((n2 & ~0) << 1);
        FirebaseCrashlytics$2.counterA = step3 % 128;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        final int a = FirebaseCrashlytics$2.counterA;
        final int step = ((a ^ 0x2B | a & 0x2B) << 1) - (~a & 0x2B | a & ~0x2B);
        FirebaseCrashlytics$2.notifyCounter = step % 128;
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (wrapper != null) {
            final int notify = FirebaseCrashlytics$2.notifyCounter;
            final int step2 = (notify & ~0x63 | ~notify & 0x63) - ~-(-((notify & 0x63) << 1)) - 1;
            FirebaseCrashlytics$2.counterA = step2 % 128;
            // Escaper.findActivity recovers the activity behind the existing wrapper; the identity
            // comparison means an equal but distinct activity object still counts as different.
            if (Escaper.findActivity(wrapper) != activity) {
                final int notify2 = FirebaseCrashlytics$2.notifyCounter;
                final int n = notify2 & 0x37;
                final int step3 = n + (notify2 ^ 0x37 | n);
                FirebaseCrashlytics$2.counterA = step3 % 128;
                final int a2 = FirebaseCrashlytics$2.counterA;
                final int n2 = a2 & 0x2D;
                final int n3 = -(-(a2 ^ 0x2D | n2));
                final int step4 = (n2 & n3) + (n3 | n2);
                FirebaseCrashlytics$2.notifyCounter = step4 % 128;
                sameActivity = false;
            }
        }
        if (sameActivity) {
            final int a3 = FirebaseCrashlytics$2.counterA;
            final int n4 = (a3 & 0x64) + (a3 | 0x64);
            final int step5 = (n4 & ~0) + (n4 | 0xffffffff);
            FirebaseCrashlytics$2.notifyCounter = step5 % 128;
        }
        final Object[] args = new Object[0];
        if (!sameActivity) {
            // Thrown after super.onAttach has already run, so the superclass sees the attach even
            // when this class rejects it.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
        }
        // Covers the case where onAttach(Activity) arrives first; wrapper creation precedes
        // injection here as well.
        if (this.contextWrapper == null) {
            final int a4 = FirebaseCrashlytics$2.counterA;
            final int n5 = a4 & 0x33;
            final int n6 = -(-(a4 ^ 0x33 | n5));
            final int step6 = (n5 & n6) + (n6 | n5);
            FirebaseCrashlytics$2.notifyCounter = step6 % 128;
            if (step6 % 2 != 0) {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                this.injectIfNeeded();
            }
            else {
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                this.injectIfNeeded();
                final int length = ((Object[]) null).length;
            }
        }
        final int a5 = FirebaseCrashlytics$2.counterA;
        final int step7 = (a5 ^ 0x29) - ~((a5 & 0x29) << 1) - 1;
        FirebaseCrashlytics$2.notifyCounter = step7 % 128;
        if (step7 % 2 != 0) {
            return;
        }
        final int fault = 3 / 0;
    }
    
    @Override
    public Context getContext() {
        final int notify = FirebaseCrashlytics$2.notifyCounter;
        final int step = (notify & 0x70) + (notify | 0x70) - 1;
        // Equals notifyCounter + 0x70 - 1, so the initial notifyCounter of 1 gives 112.
        FirebaseCrashlytics$2.counterA = step % 128;
        final ContextWrapper wrapper = this.contextWrapper;
        final int a = FirebaseCrashlytics$2.counterA;
        final int n = a & 0x1D;
        final int n2 = (a | 0x1D) & ~n;
        final int n3 = n << 1;
        final int step2 = (n2 ^ n3) + ((n2 & n3) << 1);
        FirebaseCrashlytics$2.notifyCounter = step2 % 128;
        // Returns the wrapper field, which is null before any attach, and never the superclass
        // context.
        return wrapper;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final int a = FirebaseCrashlytics$2.counterA;
        final int step = (a & 0x5F) + (a | 0x5F);
        FirebaseCrashlytics$2.notifyCounter = step % 128;
        final LayoutInflater inflater;
        if (step % 2 != 0) {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            // Both branches build the same inflater: Escaper wraps the superclass inflater with
            // this fragment, and LayoutInflater.from returns an inflater for that context.
            inflater = LayoutInflater.from(Escaper.createInflaterContextWrapper(baseInflater, this));
        }
        else {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = LayoutInflater.from(Escaper.createInflaterContextWrapper(baseInflater, this));
            ((FirebaseCrashlytics$2) null).hashCode();
        }
        final int notify = FirebaseCrashlytics$2.notifyCounter;
        final int n = notify & 0x31;
        final int n2 = (notify ^ 0x31 | n) << 1;
        final int n3 = -((notify | 0x31) & ~n);
        final int step2 = ((n2 | n3) << 1) - (n3 ^ n2);
        FirebaseCrashlytics$2.counterA = step2 % 128;
        if (step2 % 2 == 0) {
            return inflater;
        }
        final int fault = 79 / 0;
        return inflater;
    }
    
    @Override
    protected final void injectIfNeeded() {
        final int a = FirebaseCrashlytics$2.counterA;
        final int n = a & 0x43;
        final int step = n + (a ^ 0x43 | n);
        FirebaseCrashlytics$2.notifyCounter = step % 128;
        // Setting injected before generatedComponent means a failed or nested injection is never
        // retried.
        if (!this.injected) {
            final int notify = FirebaseCrashlytics$2.notifyCounter;
            final int mixed = ((notify | 0x78) << 1) - (notify ^ 0x78);
            // mixed is notifyCounter + 120, and ((mixed | -1) << 1) - ~mixed is -2 + mixed + 1, so
            // counterA becomes notifyCounter + 119 mod 128.
            final int step2 = ((mixed | 0xffffffff) << 1) - ~mixed;
            FirebaseCrashlytics$2.counterA = step2 % 128;
            final Object component;
            if (step2 % 2 == 0) {
                this.injected = true;
                component = ((UnicodeEscaper) this).generatedComponent();
            }
            else {
                this.injected = true;
                component = ((UnicodeEscaper) this).generatedComponent();
            }
            ((SecondaryFragmentInjector) component).notify((SecondaryFragment) this);
            final int step3 = FirebaseCrashlytics$2.counterA + 112 - 1;
            FirebaseCrashlytics$2.notifyCounter = step3 % 128;
        }
        final int a2 = FirebaseCrashlytics$2.counterA;
        final int n2 = a2 ^ 0x47;
        final int n3 = (a2 & 0x47) << 1;
        final int step4 = (n2 ^ n3) + ((n3 & n2) << 1);
        FirebaseCrashlytics$2.notifyCounter = step4 % 128;
    }
}
