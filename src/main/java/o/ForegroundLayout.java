/*
 * Linear layout that draws an extra foreground drawable over its children, set from XML attributes
 * or setters. The foreground is drawn after super.draw. Its bounds are recomputed there only after
 * onLayout or onSizeChanged has set boundsChanged, by placing the drawable's intrinsic size inside
 * the full view or the padded area according to the gravity. State, hotspot and jump-to-state
 * events are passed on to the drawable. verifyDrawable accepts it, so its own invalidations redraw
 * this view.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.google.android.material.R;

public class ForegroundLayout extends BaseLinearLayout {
    /**
     * Set by onLayout and onSizeChanged and cleared by draw once the bounds are recomputed. It
     * starts false, so the first recompute waits for a layout or size change.
     */
    private boolean boundsChanged;
    private Drawable foreground;
    private int foregroundGravity;
    private boolean foregroundInsidePadding;
    private final Rect overlayBounds;
    private final Rect selfBounds;

    public ForegroundLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public ForegroundLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        this.foregroundGravity = 119;
        this.foregroundInsidePadding = true;
        this.boundsChanged = false;
        TypedArray attributes = StyledAttributesHelper.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        this.foregroundGravity = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            // Goes through setForeground so the drawable gets its callback and state and drawing
            // is enabled.
            setForeground(drawable);
        }
        this.foregroundInsidePadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if (this.foregroundGravity != gravity) {
            // Fall back to start / top when no horizontal or vertical gravity is given
            if ((8388615 & gravity) == 0) {
                gravity |= 8388611;
            }
            if ((gravity & 112) == 0) {
                gravity |= 48;
            }
            this.foregroundGravity = gravity;
            if (gravity == 119 && this.foreground != null) {
                Rect padding = new Rect();
                this.foreground.getPadding(padding);
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Without the foreground check, invalidations raised by that drawable would be ignored.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = this.foreground;
        if (drawable != null && drawable.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    @Override
    public void setForeground(Drawable drawable) {
        Drawable previous = this.foreground;
        if (previous != drawable) {
            // The old drawable is detached and its scheduled work dropped, so it can no longer
            // invalidate or animate this view.
            if (previous != null) {
                previous.setCallback(null);
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            if (drawable != null) {
                // Drawing must be enabled or draw would be skipped and the foreground never shown;
                // with no drawable it is disabled again.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (this.foregroundGravity == 119) {
                    drawable.getPadding(new Rect());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps a pending recompute from an earlier pass that draw has not consumed yet.
        this.boundsChanged = changed | this.boundsChanged;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.boundsChanged = true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            if (this.boundsChanged) {
                this.boundsChanged = false;
                Rect rect = this.selfBounds;
                Rect rect2 = this.overlayBounds;
                int right = getRight() - getLeft();
                int bottom = getBottom() - getTop();
                // When foregroundInsidePadding is true the area is the whole view; otherwise
                // padding is removed, so a 200x100 view with 10 padding on each side gives (10,
                // 10, 190, 90).
                if (this.foregroundInsidePadding) {
                    rect.set(0, 0, right, bottom);
                } else {
                    rect.set(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
                }
                // Gravity.apply places a rectangle of the drawable's intrinsic size inside that
                // area and writes it to overlayBounds, which is reused across draws.
                Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), rect, rect2);
                drawable.setBounds(rect2);
            }
            drawable.draw(canvas);
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.setHotspot(x, y);
        }
    }
}
