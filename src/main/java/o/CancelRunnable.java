/*
 * Holds a view, its ViewOptions and four ints so that a later run() passes them unchanged to
 * ViewBindingAdapterActions.update. The static counters sState and sIndex are shared by every
 * instance and are updated around that call, but never reach it.
 */
package o;

import android.view.View;

public final class CancelRunnable implements java.lang.Runnable {
    private ViewOptions options;
    private static int sState;
    private int first;
    private int second;
    private int third;
    private int fourth;
    private View view;
    private static int sIndex = 1;

    public CancelRunnable(View view, ViewOptions options, int first, int second, int third, int fourth) {
        this.view = view;
        this.options = options;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // counter bookkeeping; an even state ends in a NullPointerException
        int i3 = sState;
        // (x & 47) + (x | 47) equals x + 47, so with sState at 0 this is 47, which is odd, and the
        // branch is skipped.
        int i4 = (i3 & 47) + (i3 | 47);
        sIndex = i4 % 128;
        int i5 = i4 % 2;
        if (i5 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i6 = sState;
        int i7 = (i6 & 5) + (i6 | 5);
        sIndex = i7 % 128;
        int i8 = sState;
        // Equals sState + 13, since twice the OR minus the XOR is the sum.
        int i9 = ((i8 | 14) << 1) - (i8 ^ 14) - 1;
        sIndex = i9 % 128;
        ViewBindingAdapterActions.update(this.view, this.options, this.first, this.second, this.third, this.fourth);
        int i10 = sIndex;
        int i11 = (i10 & 27) + (i10 | 27);
        sState = i11 % 128;
        int i12 = i11 % 2;
    }
}
