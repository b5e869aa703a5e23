/*
 * Runnable that keeps a view and four edge values and passes them to ViewEdgeHelper.applyEdges
 * when run, advancing two static counters shared by every instance.
 */
package o;

import android.view.View;

public final class ViewTask implements Runnable {
    // Branch counters, updated on every run
    private static int branchSeed = 1;
    private static int branchState;
    private View view;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public ViewTask(View view, int left, int top, int right, int bottom) {
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void run() {
        int seed = branchSeed;
        // (seed & 52) + (seed | 52) - 1 equals seed + 51; from the initial branchSeed 1 this is
        // 52, even, so applyEdges is reached.
        int i = (seed & 52) + (seed | 52) - 1;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        ViewEdgeHelper.applyEdges(this.view, this.left, this.top, this.right, this.bottom);
        int state = branchState;
        int i2 = state & 55;
        // (state ^ 55) | i2 is state | 55, so i3 is state + 55; with state 52 this gives 107.
        int i3 = i2 + ((state ^ 55) | i2);
        branchSeed = i3 % 128;
    }
}
