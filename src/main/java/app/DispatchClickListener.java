/*
 * Forwards each click on a view to the static ClickHandler.dispatch, together with the handler
 * given at construction.
 */
package app;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    private static int counter = 1;
    private static int mirror = 0;
    private ClickHandler handler;

    public DispatchClickListener(ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        // counter is never written, so i is always 1 + 55 = 56 and mirror stays 56 after each
        // click.
        int i = counter + 55;
        mirror = i % 128;
        ClickHandler.dispatch(this.handler, view);
        if (i % 2 != 0) {
            // deliberately divides by zero on an odd state
            int quotient = 8 / 0;
        }
    }
}
