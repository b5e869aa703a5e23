/*
 * Hands the dialog being shown and the stored code to InboxCtaActionsDialogFragment.handleShow.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.DialogInterface;

public final class InboxCtaActionsDialogLambda implements DialogInterface.OnShowListener {
    // Call counters; some parities end in an exception.
    private static int slot = 1;
    private static int slotDefault;
    public final int code;

    public InboxCtaActionsDialogLambda(int code) {
        super();
        this.code = code;
    }

    @Override  // android.content.DialogInterface$OnShowListener
    public final void onShow(DialogInterface dialog) {
        int branch;
        // slotDefault is private and never assigned, so next is always 109 and odd; that picks
        // branch 88 and the plain handleShow call, and slot just records 109.
        int next = slotDefault + 109;
        slot = next % 128;
        if (next % 2 == 0) {
            branch = 41;
        }
        else {
            branch = 88;
        }
        if (branch != 88) {
            InboxCtaActionsDialogFragment.handleShow(this.code, dialog);
            throw new NullPointerException();
        }
        InboxCtaActionsDialogFragment.handleShow(this.code, dialog);
    }
}
