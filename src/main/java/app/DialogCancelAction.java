/*
 * Deferred action that calls ScreenHost.access$1300 on the owner's host, then dismisses the dialog
 * if it is still showing.
 */
package app;

import android.app.Dialog;

final class DialogCancelAction extends PendingAction {
    final Dialog dialog;
    final DialogController owner;
    
    DialogCancelAction(DialogController controller, Dialog dialog) {
        super();
        this.owner = controller;
        this.dialog = dialog;
    }
    
    @Override
    public final void perform() {
        ScreenHost.access$1300(owner.host);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
