/*
 * Fragment base that gives the fragment a wrapped Context and injects its dependencies on attach.
 * Either onAttach overload creates the wrapper through FragmentContextHelper when it finds
 * lastState null, then calls injectIfNeeded. getContext hands that wrapper back, and
 * onGetLayoutInflater rebuilds the inflater around a context from the same helper. The Activity
 * overload also rejects reattaching a fragment whose stored wrapper leads to a different activity.
 * The stateCounter flag decides whether injectIfNeeded runs the injector.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseInjectableFragment extends BaseFragment {
    /**
     * Wrapper returned by getContext. It is null until the first onAttach, and once set neither
     * overload replaces it, so it stays for the life of the instance.
     */
    private ContextWrapper lastState;
    /**
     * Flag read by injectIfNeeded; the injector is called only while it is false.
     */
    private boolean stateCounter;
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;

    @Override
    public void onAttach(Context context) {
        int i1 = primaryCounter;
        int i2 = ((i1 | 61) << 1) - (i1 ^ 61);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        super.onAttach(context);
        // Only the first attach builds the wrapper and injects; a later attach keeps the stored
        // wrapper and skips injection here.
        if (this.lastState == null) {
            int i4 = secondaryCounter;
            int i5 = (i4 & 101) + (i4 | 101);
            primaryCounter = i5 % 128;
            if (i5 % 2 != 0) {
                this.lastState = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            } else {
                this.lastState = FragmentContextHelper.createContextWrapper(super.getContext(), this);
                Object[] objArr = null;
                int length = objArr.length;
            }
            // Injection runs after lastState is assigned, so anything calling getContext during
            // injection gets the wrapper rather than null.
            injectIfNeeded();
            int i6 = primaryCounter;
            int i7 = (i6 & 33) + (i6 | 33);
            secondaryCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        int i9 = secondaryCounter;
        int i10 = (i9 ^ 17) + ((i9 & 17) << 1);
        primaryCounter = i10 % 128;
        if (i10 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i1 = secondaryCounter;
        int i2 = i1 & 119;
        int i3 = (i1 ^ 119) | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        primaryCounter = i4 % 128;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.lastState;
        if (i4 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // A stored wrapper means an earlier attach happened. If the activity FragmentContextHelper
        // finds behind it is not the same object as the new activity, the instance was carried to
        // another activity and attaching fails. A first attach, or reattaching to the same
        // activity, passes.
        if (contextWrapper != null && FragmentContextHelper.findActivity(contextWrapper) != activity) {
            int i5 = (secondaryCounter + 36) - 1;
            primaryCounter = i5 % 128;
            int i6 = secondaryCounter;
            int i7 = (i6 & 49) + ((i6 ^ 49) | (i6 & 49));
            primaryCounter = i7 % 128;
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]));
        }
        int i8 = secondaryCounter;
        int i9 = (((i8 ^ 91) | (i8 & 91)) << 1) - (i8 ^ 91);
        primaryCounter = i9 % 128;
        // Same first-attach setup as the Context overload, so whichever overload finds lastState
        // null performs it.
        if (this.lastState == null) {
            int i10 = secondaryCounter;
            int i11 = (i10 & 65) + (i10 | 65);
            primaryCounter = i11 % 128;
            this.lastState = FragmentContextHelper.createContextWrapper(super.getContext(), this);
            int i12 = (primaryCounter + 114) - 1;
            secondaryCounter = i12 % 128;
            injectIfNeeded();
            if (i12 % 2 != 0) {
                Object[] objArr2 = null;
                int length2 = objArr2.length;
            }
        }
        int i13 = primaryCounter;
        int i14 = (i13 ^ 121) + ((i13 & 121) << 1);
        secondaryCounter = i14 % 128;
        int i15 = i14 % 2;
    }

    @Override
    public Context getContext() {
        int i1 = secondaryCounter;
        int i2 = (((i1 ^ 17) | (i1 & 17)) << 1) - (i1 ^ 17);
        primaryCounter = i2 % 128;
        // Returns the stored wrapper instead of the inherited context, so callers get null before
        // the first attach.
        ContextWrapper contextWrapper = this.lastState;
        if (i2 % 2 == 0) {
            ((BaseInjectableFragment) null).superHashCode();
        }
        int i3 = primaryCounter;
        int i4 = (i3 ^ 3) + ((i3 & 3) << 1);
        secondaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 72 / 0;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i1 = secondaryCounter;
        int i2 = i1 & 47;
        int i3 = (((i1 ^ 47) | i2) << 1) - ((i1 | 47) & (~i2));
        primaryCounter = i3 % 128;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is passed with this fragment to FragmentContextHelper, and a
        // fresh inflater is built from the context it returns, so views inflated for this fragment
        // use that context.
        LayoutInflater layoutInflater = LayoutInflater.from(FragmentContextHelper.wrapInflaterContext(onGetLayoutInflater, this));
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = primaryCounter;
        int i5 = i4 & 3;
        int i6 = ((i4 ^ 3) | i5) << 1;
        int i7 = -((i4 | 3) & (~i5));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        secondaryCounter = i8 % 128;
        if (i8 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return layoutInflater;
    }

    /**
     * Final, so subclasses cannot replace the injection step; the onAttach overloads call it only
     * right after they create the wrapper.
     */
    @Override
    protected final void injectIfNeeded() {
        int i1 = primaryCounter;
        int i2 = (i1 ^ 30) + ((i1 & 30) << 1);
        int i3 = ((i2 | 0xffffffff) << 1) - (~i2);
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // The casts require the concrete subclass to implement ComponentHolder and
        // InjectionTarget, and its component to be a FragmentInjector; otherwise a
        // ClassCastException is thrown when injection runs.
        if ((!this.stateCounter)) {
            int i4 = secondaryCounter;
            int i5 = (i4 ^ 5) + ((i4 & 5) << 1);
            primaryCounter = i5 % 128;
            if (i5 % 2 == 0) {
                this.stateCounter = false;
            } else {
                this.stateCounter = true;
            }
            ((FragmentInjector) ((ComponentHolder) this).component()).inject((InjectionTarget) this);
            int i6 = primaryCounter;
            int i7 = (i6 & 49) + (i6 | 49);
            secondaryCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        int i9 = secondaryCounter;
        int i10 = (i9 & 119) + (i9 | 119);
        primaryCounter = i10 % 128;
        if (i10 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
