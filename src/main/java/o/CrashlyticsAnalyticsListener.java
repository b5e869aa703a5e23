/*
 * A fragment base that replaces the host context with a wrapper from Escaper.createContextWrapper,
 * runs a one-time injection on first attach, and returns that wrapper from getContext. Both
 * onAttach overloads call super first, create the wrapper only if none is stored, then call
 * injectIfNeeded. The Activity overload also requires a repeat attach to target the same activity
 * as the stored wrapper. Every overridden method catches any Throwable and rethrows it unchecked
 * through sneakyThrow.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class CrashlyticsAnalyticsListener extends BaseFragment {

    // Counters recomputed throughout to obscure the control flow.
    private static int stateCode;

    /**
     * Like stateCode, this is static, so calls on every instance update the same pair. Each write
     * goes through % 128, which keeps it between -127 and 127.
     */
    private static int notifyCode = 1;

    /**
     * Stays null until the first attach. getContext returns it directly.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set before the component call and never reset, so injection happens at most once per
     * instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        try {
            int i = notifyCode;
            int i2 = (i & 19) + (i | 19);
            stateCode = i2 % 128;
            boolean z;
            if (i2 % 2 != 0) {
                super.onAttach(context);
                ContextWrapper contextWrapper2 = this.contextWrapper;
                int length = ((Object[]) null).length;
                z = contextWrapper2 != null;
            } else {
                super.onAttach(context);
                z = this.contextWrapper != null;
            }
            // z is true when a wrapper already exists, so creation and injection are skipped on a
            // repeat attach.
            if (!z) {
                // super.getContext() is needed because this class's getContext returns the wrapper
                // field, which is still null at this point.
                this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                int i3 = stateCode;
                int i4 = i3 & 55;
                int i5 = (i3 | 55) & (~i4);
                int i6 = i4 << 1;
                int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
                notifyCode = i7 % 128;
                int i8 = i7 % 2;
                // The wrapper is stored before injection runs, so getContext is already non-null
                // while the component call executes.
                injectIfNeeded();
                int i9 = stateCode;
                int i10 = (i9 ^ 69) + ((i9 & 69) << 1);
                notifyCode = i10 % 128;
                int i11 = i10 % 2;
            }
            int i12 = stateCode;
            int i13 = i12 & 115;
            int i14 = ((i12 | 115) & (~i13)) - (~(i13 << 1)) - 1;
            notifyCode = i14 % 128;
            int i15 = i14 % 2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z;
        try {
            int i = stateCode;
            int i2 = i & 45;
            int i3 = (i | 45) & (~i2);
            int i4 = -(-(i2 << 1));
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            notifyCode = i5 % 128;
            ContextWrapper contextWrapper2;
            if (i5 % 2 != 0) {
                super.onAttach(activity);
                contextWrapper2 = this.contextWrapper;
            } else {
                super.onAttach(activity);
                contextWrapper2 = this.contextWrapper;
                int length = ((Object[]) null).length;
            }
            if (contextWrapper2 == null) {
                z = true;
            } else {
                int i6 = notifyCode;
                int i7 = (i6 ^ 69) + ((69 & i6) << 1);
                stateCode = i7 % 128;
                if (i7 % 2 == 0) {
                    // The == test compares references, not equals. A new instance of the same
                    // activity class therefore fails the check.
                    z = Escaper.unwrapActivity(contextWrapper2) == activity;
                } else {
                    Context context = Escaper.unwrapActivity(contextWrapper2);
                    int length = ((Object[]) null).length;
                    z = context == activity;
                }
            }
            if (z) {
                int i8 = stateCode;
                int i9 = (i8 ^ 84) + ((i8 & 84) << 1);
                int i10 = (i9 & (~0)) + (i9 | (-1));
                notifyCode = i10 % 128;
                int i11 = i10 % 2;
            } else {
                int i12 = notifyCode;
                int i13 = ((i12 ^ 93) | (i12 & 93)) << 1;
                int i14 = -(((~i12) & 93) | (i12 & (~93)));
                int i15 = (i13 & i14) + (i14 | i13);
                stateCode = i15 % 128;
                int i16 = i15 % 2;
            }
            // The message has no format specifiers, so String.format returns it unchanged with
            // this empty argument array.
            Object[] objArr = new Object[0];
            if (z) {
                // On a repeat attach to the same activity, the stored wrapper is kept and
                // injection is not attempted again here.
                if (this.contextWrapper == null) {
                    int i17 = notifyCode;
                    int i18 = (i17 & 91) + (i17 | 91);
                    stateCode = i18 % 128;
                    if (i18 % 2 == 0) {
                        this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                    } else {
                        this.contextWrapper = Escaper.createContextWrapper(super.getContext(), this);
                        int length = ((Object[]) null).length;
                    }
                    int i19 = stateCode;
                    int i20 = ((i19 | 45) << 1) - (i19 ^ 45);
                    notifyCode = i20 % 128;
                    int i21 = i20 % 2;
                    injectIfNeeded();
                    int i22 = notifyCode;
                    int i23 = ((i22 & (~3)) | ((~i22) & 3)) - (~(-(-((i22 & 3) << 1)))) - 1;
                    stateCode = i23 % 128;
                    int i24 = i23 % 2;
                }
                int i25 = notifyCode;
                int i26 = i25 & 101;
                int i27 = (i25 | 101) & (~i26);
                int i28 = i26 << 1;
                int i29 = (i27 & i28) + (i27 | i28);
                stateCode = i29 % 128;
                if (i29 % 2 == 0) {
                    return;
                }
                int i30 = 57 / 0;
                return;
            }
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", objArr));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Context getContext() {
        try {
            int i = notifyCode;
            int i2 = i & 107;
            int i3 = -(-((i ^ 107) | i2));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            stateCode = i4 % 128;
            int i5 = i4 % 2;
            ContextWrapper contextWrapper2 = this.contextWrapper;
            int i6 = notifyCode + 108 - 1;
            stateCode = i6 % 128;
            int i7 = i6 % 2;
            return contextWrapper2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            int i = notifyCode;
            int i2 = i & 77;
            int i3 = (((i ^ 77) | i2) << 1) - (~(-((i | 77) & (~i2)))) - 1;
            stateCode = i3 % 128;
            LayoutInflater layoutInflater;
            if (i3 % 2 == 0) {
                layoutInflater = LayoutInflater.from(Escaper.createInflaterContext(super.onGetLayoutInflater(bundle), this));
            } else {
                layoutInflater = LayoutInflater.from(Escaper.createInflaterContext(super.onGetLayoutInflater(bundle), this));
                int length = ((Object[]) null).length;
            }
            int i4 = stateCode;
            int i5 = ((i4 | 44) << 1) - (i4 ^ 44);
            int i6 = (~i5) + ((i5 & (~0)) << 1);
            notifyCode = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 44 / 0;
                return layoutInflater;
            }
            return layoutInflater;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    protected final void injectIfNeeded() {
        try {
            int i = notifyCode;
            int i2 = (i & (~95)) | ((~i) & 95);
            int i3 = -(-((i & 95) << 1));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            stateCode = i4 % 128;
            boolean z;
            if (i4 % 2 != 0) {
                boolean injected2 = this.injected;
                int i5 = 22 / 0;
                z = injected2;
            } else {
                z = this.injected;
            }
            if (!z) {
                this.injected = true;
                // The casts require this fragment to be a UnicodeEscaper and a ComponentDiscovery
                // at runtime, and generatedComponent must return a ComponentProvider. Otherwise a
                // ClassCastException is raised and rethrown through sneakyThrow.
                Object component = ((UnicodeEscaper) this).generatedComponent();
                int i6 = stateCode;
                int i7 = i6 & 47;
                int i8 = ((i6 | 47) & (~i7)) - (~(i7 << 1)) - 1;
                notifyCode = i8 % 128;
                if (i8 % 2 != 0) {
                    ((ComponentProvider) component).cancelAll((ComponentDiscovery) this);
                } else {
                    ((ComponentProvider) component).cancelAll((ComponentDiscovery) this);
                    int length = ((Object[]) null).length;
                }
                int i9 = notifyCode;
                int i10 = (i9 & (~101)) | ((~i9) & 101);
                int i11 = (i9 & 101) << 1;
                int i12 = (i10 & i11) + (i11 | i10);
                stateCode = i12 % 128;
                int i13 = i12 % 2;
            }
            int i14 = stateCode;
            int i15 = i14 & 29;
            int i16 = i15 - (~((i14 ^ 29) | i15)) - 1;
            notifyCode = i16 % 128;
            if (i16 % 2 != 0) {
                return;
            }
            int i17 = 48 / 0;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // checked or not. It never returns; callers write throw sneakyThrow(th) only so the
        // compiler sees a statement that ends the method.
        throw (T) th;
    }
}
