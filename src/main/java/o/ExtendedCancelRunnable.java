/*
 * Holds two flags, a view and four ints so that run() later passes them to
 * ViewStateHelperActions.update, with the view between the flags. The static counters sIndex and
 * sState, shared by all instances, change before and after that call and are not passed to it.
 */
package o;

import android.view.View;

public final class ExtendedCancelRunnable implements java.lang.Runnable {
    private static int sIndex = 1;
    private static int sState;
    private int first;
    private int second;
    private int third;
    private int fourth;
    private View view;
    private boolean firstFlag;
    private boolean secondFlag;

    public ExtendedCancelRunnable(boolean z, View view, boolean z2, int i, int i2, int i3, int i4) {
        this.firstFlag = z;
        this.view = view;
        this.secondFlag = z2;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // counter bookkeeping; odd states end in an exception
        int i2 = sIndex;
        // Equals sIndex + 57, so from the initial 1 this gives 58, which is even, and the branch
        // is skipped.
        int i5 = ((i2 | 57) << 1) - (i2 ^ 57);
        sState = i5 % 128;
        int i6 = i5 % 2;
        if (i6 != 0) {
            int i = 83 / 0;
        }
        int i7 = sState;
        int i8 = ((i7 ^ 73) | (i7 & 73)) << 1;
        int i9 = i8 - (((i7 ^ (-1)) & 73) | (i7 & (-74)));
        sIndex = i9 % 128;
        ViewStateHelperActions.update(this.firstFlag, this.view, this.secondFlag, this.first, this.second, this.third, this.fourth);
        int i10 = sIndex;
        // Equals sIndex + 71.
        int i11 = (i10 ^ 71) + ((i10 & 71) << 1);
        sState = i11 % 128;
        if (i11 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
