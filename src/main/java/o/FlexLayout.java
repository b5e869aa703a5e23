/*
 * A view group that starts hidden and positions no children; its real work is turning per-child
 * flex attributes from XML into its own LayoutParams. During inflation,
 * generateLayoutParams(AttributeSet) reads the FlexChild styleable into float fields, while
 * children added in code get wrap-content defaults.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayout extends ViewGroup {
    LayoutConstraints cachedChild;

    /**
     * Per-child parameters; the initial field values are what a child gets when an attribute is
     * absent, e.g. flexGrow 1, flexShrink 0, min bounds 0 and max bounds 1.
     */
    public static final class LayoutParams extends LayoutContainer.ChildLayoutParams {
        public float extraA = 0.0f;
        public float extraB = 0.0f;
        public float extraC = 0.0f;
        public float extraD = 0.0f;
        public float extraE = 0.0f;
        public float flexBasisPercent = 0.0f;
        public float flexGrow = 1.0f;
        /**
         * Tells an explicit flexBasisPercent apart from the 0.0 default.
         */
        public boolean hasFlexBasisPercent = false;
        public float flexShrink = 0.0f;
        public float minWidth = 0.0f;
        public float minHeight = 0.0f;
        public float maxWidth = 1.0f;
        public float maxHeight = 1.0f;

        public LayoutParams() {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
            super(-2, -2);
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Only attributes present in the XML are visited, since getIndexCount and getIndex
            // enumerate the set ones, so every other field keeps its default.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.FlexChild.attrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == Styleables.FlexChild.flexGrowAttr) {
                    // Each getFloat passes the current field as the fallback, so a missing value
                    // leaves the default in place.
                    this.flexGrow = obtainStyledAttributes.getFloat(index, this.flexGrow);
                } else if (index == Styleables.FlexChild.flexBasisPercentAttr) {
                    // Below API 21 the attribute is skipped, leaving flexBasisPercent at 0 and
                    // hasFlexBasisPercent false.
                    if (Build.VERSION.SDK_INT >= 21) {
                        this.flexBasisPercent = obtainStyledAttributes.getFloat(index, this.flexBasisPercent);
                        this.hasFlexBasisPercent = true;
                    }
                } else if (index == Styleables.FlexChild.minWidthAttr) {
                    this.minWidth = obtainStyledAttributes.getFloat(index, this.minWidth);
                } else if (index == Styleables.FlexChild.minHeightAttr) {
                    this.minHeight = obtainStyledAttributes.getFloat(index, this.minHeight);
                } else if (index == Styleables.FlexChild.flexShrinkAttr) {
                    this.flexShrink = obtainStyledAttributes.getFloat(index, this.flexShrink);
                } else if (index == Styleables.FlexChild.maxWidthAttr) {
                    this.maxWidth = obtainStyledAttributes.getFloat(index, this.maxWidth);
                } else if (index == Styleables.FlexChild.maxHeightAttr) {
                    this.maxHeight = obtainStyledAttributes.getFloat(index, this.maxHeight);
                } else if (index == Styleables.FlexChild.extraAAttr) {
                    this.extraA = obtainStyledAttributes.getFloat(index, this.extraA);
                } else if (index == Styleables.FlexChild.extraBAttr) {
                    this.extraB = obtainStyledAttributes.getFloat(index, this.extraB);
                } else if (index == Styleables.FlexChild.extraCAttr) {
                    this.extraC = obtainStyledAttributes.getFloat(index, this.extraC);
                } else if (index == Styleables.FlexChild.extraDAttr) {
                    this.extraD = obtainStyledAttributes.getFloat(index, this.extraD);
                } else if (index == Styleables.FlexChild.extraEAttr && Build.VERSION.SDK_INT >= 21) {
                    this.extraE = obtainStyledAttributes.getFloat(index, this.extraE);
                }
            }
            // Returns the TypedArray to the framework; this has to follow the last getFloat,
            // because the array must not be read after recycling.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    protected final android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get the wrap-content constructor, so every flex field
        // keeps its initial value.
        return new LayoutParams();
    }

    @Override
    public final android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Called by inflation for each child, so XML children go through the attribute-reading
        // constructor.
        return new LayoutParams(getContext(), attributeSet);
    }

    public FlexLayout(Context context) {
        super(context);
        // 8 is View.GONE, so the layout takes no space and is not drawn; each constructor hides it
        // the same way.
        super.setVisibility(8);
    }

    public FlexLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        super.setVisibility(8);
    }

    public FlexLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        super.setVisibility(8);
    }

    @Override
    protected final android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams layoutParams) {
        // Params converted from another layout become base ChildLayoutParams built from the given
        // ones, which lack the flex fields declared here.
        return new LayoutContainer.ChildLayoutParams(layoutParams);
    }

    /**
     * With an empty body, children are never positioned.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
