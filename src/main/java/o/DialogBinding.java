/*
 * Abstract data-binding base for a dialog layout that keeps four child views or objects as public
 * final fields, each set once by the constructor after the root view goes to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final LinearLayout cancelLayout;
    public final TreeRangeMap cancelAllRanges;
    public final NotificationCompat$GroupAlertBehavior behavior;
    public final TextView messageView;

    protected DialogBinding(final Object obj, final View view, final LinearLayout cancelLayout, final TreeRangeMap cancelAllRanges, final NotificationCompat$GroupAlertBehavior behavior, final TextView messageView) {
        // The 0 passed to ViewDataBinding is its local field count, so this binding observes no
        // bindable fields of its own.
        super(obj, view, 0);
        this.cancelLayout = cancelLayout;
        this.cancelAllRanges = cancelAllRanges;
        this.behavior = behavior;
        this.messageView = messageView;
    }
}
