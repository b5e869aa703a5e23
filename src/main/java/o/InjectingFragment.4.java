/*
 * Attaches a fragment to a wrapped component Context and runs one-time injection. Either onAttach
 * variant builds the ContextWrapper from Escaper.wrapContext when none exists yet, then calls
 * injectIfNeeded. onAttach(Activity) also rejects an activity that differs from the one already
 * wrapped. getContext returns the stored wrapper, and onGetLayoutInflater wraps the superclass
 * inflater. Two static counters shared by every instance are advanced on each call, and the parity
 * of each sum picks a branch.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    // Counters that steer the opaque branches below.
    private static int opaqueState;
    /**
     * Starts at 1, so the first onAttach(Context) computes 1 + 29 = 30. Each method adds a fixed
     * constant to one counter and stores the sum modulo 128 in the other.
     */
    private static int opaqueCounter = 1;
    /**
     * Null until the first attach builds it; getContext returns this field directly, so it yields
     * null before attachment.
     */
    private ContextWrapper componentContext;
    /**
     * Guards injectIfNeeded so that inject runs only while this is false.
     */
    private boolean injected;

    public InjectingFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        int i = opaqueCounter;
        // Equals i + 29, because xor plus twice the and is plain addition; for example, 1 gives 28
        // + 2 = 30.
        int i2 = (i ^ 29) + ((i & 29) << 1);
        opaqueState = i2 % 128;
        boolean attached;
        if (i2 % 2 == 0) {
            super.onAttach(context);
            // True only when a wrapper already exists from an earlier attach.
            attached = this.componentContext != null;
        } else {
            super.onAttach(context);
            ContextWrapper contextWrapper = this.componentContext;
            Object obj = null;
            obj.hashCode();
            attached = contextWrapper != null;
        }
        if (!attached) {
            int i3 = opaqueState;
            int i4 = ((i3 | 53) << 1) - (i3 ^ 53);
            opaqueCounter = i4 % 128;
            int i5 = i4 % 2;
            // The wrapper is built before injection and only when none exists, so repeated
            // attaches keep the first wrapper.
            this.componentContext = Escaper.wrapContext(super.getContext(), this);
            injectIfNeeded();
            int i6 = opaqueCounter;
            int i7 = (i6 ^ 117) + ((i6 & 117) << 1);
            opaqueState = i7 % 128;
            int i8 = i7 % 2;
        }
        int i9 = opaqueState;
        int i10 = ((i9 | 109) << 1) - (i9 ^ 109);
        opaqueCounter = i10 % 128;
        int i11 = i10 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = opaqueState + 98 - 1;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to the same activity.
        boolean sameContext = true;
        // With no wrapper yet, sameContext stays true and the attach passes this check; otherwise
        // the unwrapped context must be the very same activity object, compared by reference.
        if (contextWrapper != null) {
            int i3 = opaqueCounter;
            int i4 = ((i3 | 47) << 1) - (i3 ^ 47);
            opaqueState = i4 % 128;
            if (i4 % 2 == 0) {
                sameContext = Escaper.unwrapContext(contextWrapper) == activity;
            } else {
                Context context = Escaper.unwrapContext(contextWrapper);
                Object obj = null;
                obj.hashCode();
                sameContext = context == activity;
            }
            if (!sameContext) {
                int i5 = opaqueState;
                int i6 = (i5 & 47) + (i5 | 47);
                opaqueCounter = i6 % 128;
                int i7 = i6 % 2;
                int i8 = opaqueCounter;
                int i9 = (i8 & 61) + (i8 | 61);
                opaqueState = i9 % 128;
                int i10 = i9 % 2;
            }
        }
        if (sameContext) {
            int i11 = opaqueCounter;
            int i12 = (i11 & 3) + (i11 | 3);
            opaqueState = i12 % 128;
            int i13 = i12 % 2;
        }
        // The message has no format specifiers, so formatting it with an empty array leaves it
        // unchanged.
        Object[] args = new Object[0];
        if (sameContext) {
            // Mirrors onAttach(Context): the wrapper is built and injection run only on the first
            // attach.
            if (this.componentContext == null) {
                int i14 = opaqueState;
                int i15 = (i14 ^ 83) + ((i14 & 83) << 1);
                opaqueCounter = i15 % 128;
                if (i15 % 2 == 0) {
                    this.componentContext = Escaper.wrapContext(super.getContext(), this);
                    int i16 = 79 / 0;
                } else {
                    this.componentContext = Escaper.wrapContext(super.getContext(), this);
                }
                int i17 = opaqueCounter;
                int i18 = ((i17 | 29) << 1) - (i17 ^ 29);
                opaqueState = i18 % 128;
                int i19 = i18 % 2;
                injectIfNeeded();
                int i20 = opaqueState;
                int i21 = ((i20 | 43) << 1) - (i20 ^ 43);
                opaqueCounter = i21 % 128;
                int i22 = i21 % 2;
            }
            int i23 = opaqueState;
            int i24 = ((i23 | 69) << 1) - (i23 ^ 69);
            opaqueCounter = i24 % 128;
            if (i24 % 2 == 0) {
                int i25 = 14 / 0;
            }
            return;
        }
        // Reached only when an existing wrapper wraps a different activity.
        throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
    }

    @Override
    public Context getContext() {
        int i = opaqueCounter;
        int i2 = ((i | 112) << 1) - (i ^ 112);
        // Because ~x is -x - 1, this yields i2 - 1, so the two lines together add 111 to the
        // counter.
        int i3 = ~i2 + (i2 << 1);
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        ContextWrapper contextWrapper = this.componentContext;
        int i5 = opaqueCounter + 2 - 1;
        opaqueState = i5 % 128;
        int i6 = i5 % 2;
        // Returns the stored wrapper rather than the superclass context.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = opaqueState;
        int i2 = (i & 73) + (i | 73);
        opaqueCounter = i2 % 128;
        if (i2 % 2 == 0) {
            LayoutInflater from = LayoutInflater.from(Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
            Object obj = null;
            obj.hashCode();
            return from;
        }
        // The superclass inflater is passed with this fragment to Escaper.wrapInflaterContext, and
        // LayoutInflater.from builds a new inflater for the Context it returns.
        LayoutInflater from = LayoutInflater.from(Escaper.wrapInflaterContext(super.onGetLayoutInflater(bundle), this));
        return from;
    }

    @Override
    protected final void injectIfNeeded() {
        int i = opaqueCounter;
        int i2 = ((i | 9) << 1) - (i ^ 9);
        opaqueState = i2 % 128;
        boolean alreadyInjected;
        if (i2 % 2 == 0) {
            alreadyInjected = this.injected;
        } else {
            boolean z = this.injected;
            Object obj = null;
            obj.hashCode();
            alreadyInjected = z;
        }
        // Only when not yet injected is the component fetched by casting this to UnicodeEscaper;
        // it is then cast to PhoneAuthProvider and asked to inject this fragment as an
        // InjectedFragment.
        if (!alreadyInjected) {
            int i3 = opaqueCounter;
            int i4 = ((i3 | 69) << 1) - (i3 ^ 69);
            opaqueState = i4 % 128;
            Object generatedComponent;
            if (i4 % 2 != 0) {
                this.injected = false;
                generatedComponent = ((UnicodeEscaper) this).generatedComponent();
            } else {
                this.injected = true;
                generatedComponent = ((UnicodeEscaper) this).generatedComponent();
            }
            ((PhoneAuthProvider) generatedComponent).inject((InjectedFragment) this);
            int i5 = opaqueCounter;
            int i6 = (i5 & 1) + (i5 | 1);
            opaqueState = i6 % 128;
            int i7 = i6 % 2;
        }
        int i8 = opaqueState;
        int i9 = ((i8 | 41) << 1) - (i8 ^ 41);
        opaqueCounter = i9 % 128;
        int i10 = i9 % 2;
    }
}
