/*
 * Click listener that hands every view click, together with the dispatcher given at construction,
 * to ClickDispatcher.dispatch.
 */
package app;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    private static int guard = 0;
    private static int guardNext = 1;
    private ClickDispatcher listener;

    public ClickForwarder(ClickDispatcher clickDispatcher) {
        this.listener = clickDispatcher;
    }

    @Override
    public final void onClick(View view) {
        // The counter updates around the call do not affect it.
        int i = guard + 7;
        guardNext = i % 128;
        // Static call that receives the held dispatcher and the clicked view.
        ClickDispatcher.dispatch(this.listener, view);
        int i2 = guard + 105;
        guardNext = i2 % 128;
    }
}
