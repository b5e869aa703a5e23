/*
 * Lays children out in a horizontal row and, when stacking is allowed and the row does not fit,
 * switches to a vertical stack. onMeasure measures the row under an at-most width and reads the
 * too-small state; if the row overflows, it calls setStacked(true) and measures again with the
 * original spec. When the width grows, the layout unstacks before measuring so the row gets
 * another try. setStacked changes orientation, gravity, the spacer's visibility and child order
 * together, and onMeasure finally sets a minimum height.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StackingLayout extends LinearLayout {
    /**
     * Read from the layout attribute and defaults to true.
     */
    private boolean allowStacking;
    /**
     * Holds the width seen at the last measure while stacking is allowed. The starting value of -1
     * makes the first width count as growth.
     */
    private int lastSize = -1;

    public StackingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.STACKING_LAYOUT);
        ViewUtils.saveAttributeData(this, context, ResourceTable.Styleable.STACKING_LAYOUT, attrs, styledAttrs, 0, 0);
        this.allowStacking = styledAttrs.getBoolean(ResourceTable.Styleable.STACKING_LAYOUT_ALLOW_STACKING, true);
        styledAttrs.recycle();
    }

    public void setAllowStacking(boolean allowStacking) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking;
            // While stacking is disallowed, onMeasure never restacks, so a stacked layout is
            // turned back into a row here right away.
            if (!this.allowStacking && getOrientation() == 1) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean stacked;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (this.allowStacking) {
            // A width wider than last time, seen while stacked (orientation 1 is vertical), undoes
            // the stack so the row is tried again.
            if (widthSize > this.lastSize && getOrientation() == 1) {
                stacked = true;
            } else {
                stacked = false;
            }
            if (stacked) {
                setStacked(false);
            }
            this.lastSize = widthSize;
        }
        stacked = getOrientation() == 1;
        boolean needsAnotherPass = false;
        int firstPassWidthSpec = widthMeasureSpec;
        // A row with an EXACTLY width (1073741824) is first measured AT_MOST (Integer.MIN_VALUE),
        // so that children too wide to fit set the too-small state instead of being squeezed.
        if (!(stacked || MeasureSpec.getMode(widthMeasureSpec) != 1073741824)) {
            firstPassWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, Integer.MIN_VALUE);
            needsAnotherPass = true;
        }
        super.onMeasure(firstPassWidthSpec, heightMeasureSpec);
        if (this.allowStacking) {
            stacked = getOrientation() == 1;
            // Children did not fit side by side: stack them vertically
            if (!(stacked || (getMeasuredWidthAndState() & -16777216) != 16777216)) {
                setStacked(true);
                needsAnotherPass = true;
            }
        }
        if (needsAnotherPass) {
            // The second pass uses the caller's original spec, so the final size honours the
            // parent after the at-most probe or a switch to stacking.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Finds the first child whose visibility is VISIBLE (0), or leaves -1 if none is.
        int firstVisibleIndex = -1;
        int i = 0;
        int count = getChildCount();
        while (true) {
            int current = i;
            if (current >= count) {
                break;
            } else if (getChildAt(current).getVisibility() == 0) {
                firstVisibleIndex = current;
                break;
            } else {
                i = current + 1;
            }
        }
        int min = 0;
        if (firstVisibleIndex >= 0) {
            View firstVisibleChild = getChildAt(firstVisibleIndex);
            LayoutParams firstParams = (LayoutParams) firstVisibleChild.getLayoutParams();
            // Example: a child 48 high with 4px margins on each side and 8px top padding gives 64.
            // A row adds bottom padding, for example 8px, making 72.
            min = 0 + (firstVisibleChild.getMeasuredHeight() + firstParams.topMargin + firstParams.bottomMargin + getPaddingTop());
            stacked = getOrientation() == 1;
            if (!stacked) {
                min += getPaddingBottom();
            } else {
                int offset = -1;
                int j = firstVisibleIndex + 1;
                count = getChildCount();
                while (true) {
                    int candidate = j;
                    if (candidate >= count) {
                        break;
                    } else if (getChildAt(candidate).getVisibility() == 0) {
                        offset = candidate;
                        break;
                    } else {
                        j = candidate + 1;
                    }
                }
                // Leave part of the next visible child showing (16dp)
                if (offset >= 0) {
                    // At density 2.0, 16dp is 32px, added to the next visible child's top padding.
                    min += getChildAt(offset).getPaddingTop() + ((int) (getResources().getDisplayMetrics().density * 16.0f));
                }
            }
        }
        // The setter is called only when the value changes, so each measure pass does not set it
        // again needlessly.
        if (ViewUtils.getMinimumHeight(this) != min) {
            setMinimumHeight(min);
        }
    }

    public int getMinimumHeight() {
        // Never returns a negative minimum height.
        return Math.max(0, super.getMinimumHeight());
    }

    private void setStacked(boolean stacked) {
        setOrientation(stacked ? 1 : 0);
        // 8388613 is Gravity.END and 80 is Gravity.BOTTOM. The spacer is GONE (8) when stacked and
        // INVISIBLE (4) in a row, so in a row it still takes up space.
        setGravity(stacked ? 8388613 : 80);
        View spacer = findViewById(com.jallelor.sdk.R.id.spacer);
        if (spacer != null) {
            spacer.setVisibility(stacked ? 8 : 4);
        }
        int count = getChildCount();
        // bringChildToFront moves a child to the end, so walking from count-2 down to 0 reverses
        // the order. For example, A B C becomes A C B and then C B A, and a second call restores
        // it.
        for (int i = count - 2; i >= 0; i--) {
            bringChildToFront(getChildAt(i));
        }
    }
}
