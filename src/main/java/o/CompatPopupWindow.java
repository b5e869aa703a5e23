/*
 * PopupWindow that takes its overlap-anchor flag and its background from styled attributes when it
 * is built. On API 21 and later the flag goes to PopupWindowHelper. Below that it is only stored,
 * and each drop-down show or update moves the vertical offset up by the anchor's height to get the
 * same effect.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

class CompatPopupWindow extends PopupWindow {
    private static final boolean LEGACY_PLATFORM;
    private boolean overlapAnchor;

    static {
        LEGACY_PLATFORM = Build.VERSION.SDK_INT < 21;
    }

    public CompatPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet, i, 0);
    }

    public CompatPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context, attributeSet, i, i2);
    }

    /**
     * Reads the attributes, applies them, then recycles the typed array. The array must not be
     * read after recycle, so that call comes last.
     */
    private void init(Context context, AttributeSet attributeSet, int i, int i2) {
        StyledAttributes attributes = StyledAttributes.obtain(context, attributeSet, StyleableIds.Popup.attrs, i, i2);
        int anchorIndex = StyleableIds.Popup.overlapAnchor;
        if (attributes.typedArray.hasValue(2)) {
            int anchorIndex2 = StyleableIds.Popup.overlapAnchor;
            setOverlapAnchor(attributes.typedArray.getBoolean(2, false));
        }
        setBackgroundDrawable(attributes.getDrawable(StyleableIds.Popup.popupBackground));
        attributes.typedArray.recycle();
    }

    private void setOverlapAnchor(boolean z) {
        if (LEGACY_PLATFORM) {
            this.overlapAnchor = z;
        } else {
            PopupWindowHelper.setOverlapAnchor(this, z);
        }
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int i, int i2) {
        // Emulates overlap by moving the popup up by the anchor's height. With an anchor height of
        // 48 and yoff 10, the offset passed on is -38, so the popup starts 10 pixels below the
        // anchor's top edge instead of below its bottom.
        if (LEGACY_PLATFORM && this.overlapAnchor) {
            i2 -= view.getHeight();
        }
        super.showAsDropDown(view, i, i2);
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int i, int i2, int i3) {
        if (LEGACY_PLATFORM && this.overlapAnchor) {
            i2 -= view.getHeight();
        }
        super.showAsDropDown(view, i, i2, i3);
    }

    @Override // android.widget.PopupWindow
    public void update(View view, int i, int i2, int i3, int i4) {
        // Updates get the same shift, so a moved popup keeps overlapping its anchor on old
        // platforms.
        if (LEGACY_PLATFORM && this.overlapAnchor) {
            i2 -= view.getHeight();
        }
        super.update(view, i, i2, i3, i4);
    }
}
