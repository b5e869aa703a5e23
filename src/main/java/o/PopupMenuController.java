/*
 * Manages a menu popup anchored to a view. It lazily builds either a cascading or a standard
 * popup, depending on the screen's smallest side, copies this controller's settings into it, shows
 * it with optional offsets and forgets it on dismissal. The popup field is the shared state: it is
 * created on the first show and reset to null by the internal dismiss listener, so the next show
 * rebuilds it.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuController {
    private final Context context;
    private int gravity;
    private final boolean rtl;
    public MenuPresenterBase.Callback callback;
    private final int defStyleAttr;
    private final int defStyleRes;
    private final MenuModel anchor;
    public View anchorView;
    public boolean overlapAnchor;
    public MenuPopupBase popup;
    PopupWindow.OnDismissListener onDismissListener;
    private final PopupWindow.OnDismissListener internalDismissListener;
    /**
     * Clearing the popup reference makes the next show create a fresh popup; the outer listener,
     * if any, is told afterwards.
     */
    public void onDismissed() {
        this.popup = null;
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    public PopupMenuController(Context context, MenuModel menuBuilder, View view, boolean rtl, int styleAttr) {
        this(context, menuBuilder, view, rtl, styleAttr, 0);
    }

    public PopupMenuController(Context context, MenuModel menuBuilder, View view, boolean rtl, int defStyleAttr, int defStyleRes) {
        // The default gravity is start; alignEnd switches it to end and must run before the popup
        // is created to take effect.
        this.gravity = 8388611;
        this.internalDismissListener = new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public final void onDismiss() {
                PopupMenuController.this.onDismissed();
            }
        };
        this.context = context;
        this.anchor = menuBuilder;
        this.anchorView = view;
        this.rtl = rtl;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final void alignEnd() {
        this.gravity = 8388613;
    }

    /**
     * Returns true if the popup is already showing or has just been shown without offsets, and
     * false only when there is no anchor view.
     */
    public final boolean ensureShown() {
        MenuPopupBase popup = this.popup;
        if (popup != null && popup.isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showAt(0, 0, false, false);
        return true;
    }

    public final MenuPopupBase createPopup() {
        Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        MenuPopupBase popup;
        if (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(com.jallelor.sdk.R.dimen.abc_cascading_menus_min_smallest_width)) {
            popup = new CascadingPopup(this.context, this.anchorView, this.defStyleAttr, this.defStyleRes, this.rtl);
        } else {
            popup = new StandardPopup(this.context, this.anchor, this.anchorView, this.defStyleAttr, this.defStyleRes, this.rtl);
        }
        // Settings are copied only at creation, so later changes to the callback, overlap or
        // gravity apply only after a dismissal forces a rebuild.
        popup.addMenu(this.anchor);
        popup.setOnDismissListener(this.internalDismissListener);
        popup.setAnchorView(this.anchorView);
        popup.setCallback(this.callback);
        popup.setOverlapAnchor(this.overlapAnchor);
        popup.setGravity(this.gravity);
        return popup;
    }

    final void showAt(int x, int y, boolean withOffsets, boolean showTitle) {
        if (this.popup == null) {
            this.popup = createPopup();
        }
        MenuPopupBase popup = this.popup;
        popup.setShowTitle(showTitle);
        if (withOffsets) {
            // Masking with 7 keeps the horizontal part of the absolute gravity, and 5 means right.
            // The offset is then shifted left by the anchor width so the popup lines up with the
            // anchor's right edge.
            if ((GravityHelper.getAbsoluteGravity(this.gravity, ViewHelper.getLayoutDirection(this.anchorView)) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Bounds of a 48dp square centred on the given point.
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            // For example, at density 2 the half size is 48, so the point (100, 200) gives bounds
            // (52, 152, 148, 248).
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }

    public final void dismiss() {
        MenuPopupBase popup = this.popup;
        if (popup != null && popup.isShowing()) {
            this.popup.dismiss();
        }
    }
}
