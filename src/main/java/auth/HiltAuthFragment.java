/*
 * Lets a fragment swap its Context and LayoutInflater for ones built by Escaper, and inject its
 * dependencies once. The first onAttach saves a ContextWrapper made from the host context and this
 * fragment, then calls injectIfNeeded. Later attaches reuse that wrapper. The Activity overload
 * throws if the saved wrapper's Context is not the same activity object. getContext hands back the
 * saved wrapper, and onGetLayoutInflater builds an inflater around a wrapper made from the super
 * inflater. The static counters lastIndex and nextIndex are shared by every instance and change on
 * each call; their parity picks the branch taken.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import o.Escaper;
import o.FirebaseAuthKtxRegistrar;
import o.UnicodeEscaper;

/**
 * Subclasses must also be UnicodeEscaper and AuthFragment, because injectIfNeeded casts this to
 * both types and would throw ClassCastException otherwise.
 */
public abstract class HiltAuthFragment extends InjectableFragment {
    // Counters mixed on every call; their parity selects the branch taken.
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    /**
     * Stays true for the life of the instance once set, so the component is asked to inject at
     * most once.
     */
    private boolean injected;
    /**
     * Null until the first onAttach; after that the same wrapper is kept and returned by
     * getContext.
     */
    private ContextWrapper contextWrapper;


    public HiltAuthFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        // Counter update before the super call; the parity computed here is not used.
        int i = lastIndex;
        int theMainValue = (i & 0x3d) + (i | 0x3d);
        nextIndex = theMainValue % 128;
        int i1 = theMainValue % 2;
        super.onAttach(context);
        // Only an attach with no saved wrapper builds one and injects; reattaching leaves the
        // existing wrapper in place.
        if (contextWrapper == null) {
            int i2 = lastIndex;
            int someValue = i2 ^ 0x6f;
            int someOtherValue = ((i2 & 0x6f | someValue) << 1) - someValue;
            nextIndex = someOtherValue % 128;
            int i3 = someOtherValue % 2;
            // super.getContext is needed here because this class's own getContext returns the
            // wrapper, which is still null at this point.
            Context context2 = super.getContext();
            this.contextWrapper = Escaper.INotificationSideChannel(context2, this);
            int i4 = lastIndex;
            int val36 = (i4 ^ 0x19 | i4 & 0x19) << 1;
            int valueAdd = -(~i4 & 0x19 | i4 & ~0x19);
            int val41 = ((val36 | valueAdd) << 1) - (valueAdd ^ val36);
            nextIndex = val41 % 128;
            int val43 = val41 % 2;
            // Called only after the wrapper is stored; the injected flag keeps a repeated call
            // from injecting twice.
            injectIfNeeded();
            int i5 = lastIndex;
            int someValue2 = ((i5 | 0x23) << 1) - (i5 ^ 0x23);
            nextIndex = someValue2 % 128;
            int i6 = someValue2 % 2;
        }
        int next = nextIndex;
        int i7 = ((next | 0x1c) << 1) - (next ^ 0x1c);
        int i8 = ~i7 + ((i7 & ~0) << 1);
        lastIndex = i8 % 128;
        int i9 = i8 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int someOtherValue = nextIndex + 110 - 1;
        lastIndex = someOtherValue % 128;
        int valueAdd = someOtherValue % 2;
        super.onAttach(activity);
        ContextWrapper someValue = this.contextWrapper;
        // condition6 stays true when there is no wrapper yet, or when the wrapper's Context is
        // this activity; otherwise the attach is rejected below.
        boolean condition6 = true;
        if (someValue != null) {
            int theMainValue = nextIndex;
            int i4 = theMainValue & 7;
            int someValue2 = -(-(theMainValue ^ 7 | i4));
            int i6 = ((i4 | someValue2) << 1) - (someValue2 ^ i4);
            lastIndex = i6 % 128;
            boolean isOdd = i6 % 2 != 0;
            // Escaper.INotificationSideChannel$Default gives the Context held by the saved
            // wrapper, which is then compared with the activity.
            Context found = Escaper.INotificationSideChannel$Default(someValue);
            if (isOdd) {
                // always throws NullPointerException
                ((HiltAuthFragment) null).hashCode();
            }
            // Compared by reference, so a different Activity instance, even of the same class,
            // clears condition6.
            if (found != activity) {
                int next = nextIndex;
                int val9 = ((next ^ 0x55 | next & 0x55) << 1) - ~-(~next & 0x55 | next & ~0x55) - 1;
                lastIndex = val9 % 128;
                int next2 = nextIndex;
                int val10 = (next2 & ~0x37 | ~next2 & 0x37) + ((next2 & 0x37) << 1);
                lastIndex = val10 % 128;
                int nextValue = val10 % 2;
                condition6 = false;
            }
        }
        if (condition6) {
            int next = nextIndex;
            int i4 = next & ~0x45 | ~next & 0x45;
            int i5 = -(-((next & 0x45) << 1));
            int i6 = (i4 & i5) + (i5 | i4);
            lastIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        Object[] objArr = new Object[0];
        if (!condition6) {
            // The argument array is empty, so the message is the literal text.
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        }

        // First attach through this overload: builds the wrapper from super.getContext and
        // injects, the same as the Context overload.
        if (this.contextWrapper == null) {
            int nextValue2 = lastIndex + 37;
            nextIndex = nextValue2 % 128;
            int i8 = nextValue2 % 2;
            Context context = super.getContext();
            this.contextWrapper = Escaper.INotificationSideChannel(context, this);
            injectIfNeeded();
            int valueAdd2 = lastIndex;
            int nextValue3 = valueAdd2 & 0x6b;
            int nextValue4 = (valueAdd2 | 0x6b) & ~nextValue3;
            int nextValue5 = -(-(nextValue3 << 1));
            int nextValue6 = ((nextValue4 | nextValue5) << 1) - (nextValue4 ^ nextValue5);
            nextIndex = nextValue6 % 128;
            int i9 = nextValue6 % 2;
        }
        int last = lastIndex;
        int nextValue7 = (last ^ 0x77) + ((last & 0x77) << 1);
        nextIndex = nextValue7 % 128;
        if (nextValue7 % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Context getContext() {
        int value = nextIndex + 116 - 1;
        lastIndex = value % 128;
        // The even-parity branch returns the wrapper, which is null until onAttach has run.
        if (value % 2 == 0) {
            return this.contextWrapper;
        }
        ContextWrapper wrapper = this.contextWrapper;
        // always throws ArithmeticException
        int i2 = 44 / 0;
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = lastIndex;
        int i2 = (i | 0x51) << 1;
        int someOtherValue = -(i ^ 0x51);
        int i3 = (i2 & someOtherValue) + (someOtherValue | i2);
        nextIndex = i3 % 128;
        boolean z = i3 % 2 == 0;
        ContextWrapper secureGeneralDB;
        LayoutInflater bevelUp;
        if (!z) {
            // A new inflater is built on every call, from the wrapper Escaper makes out of the
            // super inflater and this fragment.
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            secureGeneralDB = Escaper.INotificationSideChannel$Default(onGetLayoutInflater, this);
            bevelUp = LayoutInflater.from(secureGeneralDB);
        } else {
            LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
            secureGeneralDB = Escaper.INotificationSideChannel$Default(onGetLayoutInflater2, this);
            bevelUp = LayoutInflater.from(secureGeneralDB);
            // always throws ArithmeticException
            int pathMode = 1 / 0;
        }
        return bevelUp;
    }

    @Override
    protected final void injectIfNeeded() {
        int theVal = nextIndex;
        int low = theVal & 0x57;
        int finalVal = ((theVal ^ 0x57 | low) << 1) - ~-((theVal | 0x57) & ~low) - 1;
        lastIndex = finalVal % 128;
        int parity = finalVal % 2;
        // The flag is set before the component is fetched, so if cancelAll throws, a later call
        // does not try again.
        boolean doInject = !this.injected;
        if (doInject) {
            int next = nextIndex;
            int nextValue = (next ^ 5) + ((next & 5) << 1);
            lastIndex = nextValue % 128;
            int i4 = nextValue % 2;
            this.injected = true;
            // af_ is reached through a cast to UnicodeEscaper, and its result is then cast to
            // FirebaseAuthKtxRegistrar to call cancelAll with this fragment.
            Object component = ((UnicodeEscaper) this).af_();
            int i5 = lastIndex + 66 - 1;
            nextIndex = i5 % 128;
            int i6 = i5 % 2;
            ((FirebaseAuthKtxRegistrar) component).cancelAll((AuthFragment) this);
            int last = lastIndex;
            int i8 = last & 0xf;
            int i9 = last ^ 0xf | i8;
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            nextIndex = i10 % 128;
            int i11 = i10 % 2;
        }

        int lastValue = nextIndex;
        int i3 = lastValue & 0x69;
        int i4 = lastValue | 0x69;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        lastIndex = i5 % 128;
        if (i5 % 2 != 0) {
            // always throws ArithmeticException
            int i12 = 48 / 0;
        }
    }
}
