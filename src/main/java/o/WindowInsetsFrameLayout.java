/*
 * Acts as a FrameLayout that reports the system window insets rectangle to one optional listener
 * before applying the usual fitting.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout implements FitSystemWindowsHost {
    private FitSystemWindowsHost.INotificationSideChannel listener;

    public WindowInsetsFrameLayout(Context context) {
        super(context);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setOnFitSystemWindowsListener(FitSystemWindowsHost.INotificationSideChannel listener2) {
        this.listener = listener2;
    }

    /**
     * The listener sees the rect before FrameLayout handles it and cannot change the returned
     * result. With no listener set, only the default handling runs.
     */
    protected boolean fitSystemWindows(Rect rect) {
        FitSystemWindowsHost.INotificationSideChannel listener2 = this.listener;
        if (listener2 != null) {
            listener2.cancelAll(rect);
        }
        return super.fitSystemWindows(rect);
    }
}
