/*
 * Adapts a StateHandler, an id and a target view to ViewStateListener: onApply hands them, with
 * the callback's view and state, to ViewStateHelper.apply and returns that ViewState as is. Static
 * counters change around the call but not the result.
 */
package o;

import android.view.View;

public final class DestroyedListener implements ViewStateListener {
    private int id;
    private View targetView;
    private StateHandler handler;
    private static int sIndex = 1;
    private static int sCancelIndex;

    public DestroyedListener(StateHandler handler, int i, View view) {
        this.handler = handler;
        this.id = i;
        this.targetView = view;
    }

    @Override // o.ViewStateListener
    public final ViewState onApply(View view, ViewState state) {
        int i = sIndex;
        int i2 = (i | 33) << 1;
        int i3 = -((~(i & 33)) & (i | 33));
        // Together with the lines above this equals sIndex + 33, since i3 is -(i ^ 33).
        int i4 = (i2 & i3) + (i2 | i3);
        sCancelIndex = i4 % 128;
        int i5 = sIndex + 24;
        int i6 = ((i5 | (-1)) << 1) - (~i5);
        sCancelIndex = i6 % 128;
        ViewState result = ViewStateHelper.apply(this.handler, this.id, this.targetView, view, state);
        int i7 = sIndex;
        sCancelIndex = ((((i7 ^ 25) | (i7 & 25)) << 1) - (((i7 ^ (-1)) & 25) | (i7 & (-26)))) % 128;
        return result;
    }
}
