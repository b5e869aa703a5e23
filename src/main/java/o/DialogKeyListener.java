/*
 * Forwards each dialog key event, with the stored host, to the static DialogHost.onDialogKey and
 * returns its handled flag.
 */
package o;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private static int index;
    private DialogHost runtime;
    private static int state = 1;

    public DialogKeyListener(DialogHost runtime) {
        this.runtime = runtime;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The static counter updates around the call do not change the returned value.
        index = (state + 124 - 1) % 128;
        boolean handled = DialogHost.onDialogKey(this.runtime, dialog, keyCode, event);
        index = (state + 105) % 128;
        return handled;
    }
}
