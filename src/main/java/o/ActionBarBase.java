/*
 * Abstract view group base for a bar that fades itself in or out and swallows every touch and
 * hover event. A single shared listener tracks the running fade and applies the requested
 * visibility only if that fade ends without being canceled. Direct visibility changes and new
 * fades cancel the running one first. On a configuration change it reloads the content height from
 * the theme and notifies the action-mode handler. A static helper places a child vertically
 * centered and reports the horizontal advance.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

abstract class ActionBarBase extends ViewGroup {
    /**
     * One listener instance is reused for every fade; setup rebinds it each time, so only the
     * latest animation's target visibility is kept.
     */
    protected final AnimListener animListener;
    /**
     * Fade in flight; the listener clears it on a normal end, and new fades or visibility changes
     * cancel it.
     */
    protected ViewAnimation currentAnimation;
    protected ActionModeHandler actionModeCallback;
    protected int contentHeight;
    /**
     * Set when super rejected a hover enter, so the rest of that hover sequence skips super.
     */
    private boolean hoverBlocked;
    protected PendingAnimation pendingAnimation;
    /**
     * Themed wrapper when actionBarPopupTheme resolves to a nonzero resource id, otherwise the
     * view's own context.
     */
    protected final Context popupContext;
    /**
     * Set when super rejected a down event, so the rest of that gesture skips super.
     */
    private boolean touchBlocked;

    public final class AnimListener implements AnimationCallbacks {
        private int finalVisibility;
        private boolean canceled = false;

        protected AnimListener() {
        }

        public final AnimListener setup(ViewAnimation animation, int visibility) {
            // Recording the animation here lets setVisibility and animateToVisibility cancel it
            // later.
            ActionBarBase.this.currentAnimation = animation;
            this.finalVisibility = visibility;
            return this;
        }

        @Override
        public final void onAnimationStart(View view) {
            // Calls the ViewGroup method directly so the bar becomes visible for the fade without
            // the override canceling the animation that just started.
            ActionBarBase.super.setVisibility(0);
            this.canceled = false;
        }

        @Override
        public final void onAnimationEnd(View view) {
            // A canceled animation still reports its end; returning here leaves the visibility
            // chosen by whoever canceled it.
            if (this.canceled) {
                return;
            }
            ActionBarBase.this.currentAnimation = null;
            ActionBarBase.super.setVisibility(this.finalVisibility);
        }

        @Override
        public final void onAnimationCancel(View view) {
            this.canceled = true;
        }
    }

    /**
     * Reports only the action-mode handler's animation, not currentAnimation; false when there is
     * no handler.
     */
    public boolean isAnimating() {
        ActionModeHandler handler = this.actionModeCallback;
        return handler != null && handler.isAnimating();
    }

    ActionBarBase(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.animListener = new AnimListener();
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(com.jallelor.sdk.R.attr.actionBarPopupTheme, typedValue, true) && typedValue.resourceId != 0) {
            this.popupContext = new ContextThemeWrapper(context, typedValue.resourceId);
        } else {
            this.popupContext = context;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Content height can differ per configuration, so it is re-read from the action bar style,
        // defaulting to 0.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, StyleableAttrs.ActionBarStyle.attrs, com.jallelor.sdk.R.attr.actionBarStyle, 0);
        setContentHeight(obtainStyledAttributes.getLayoutDimension(StyleableAttrs.ActionBarStyle.contentHeight, 0));
        obtainStyledAttributes.recycle();
        ActionModeHandler handler = this.actionModeCallback;
        if (handler != null) {
            handler.onConfigurationChanged();
        }
    }

    // Consumes every touch so that it does not reach views behind the bar.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN, so each new gesture starts unblocked.
        if (actionMasked == 0) {
            this.touchBlocked = false;
        }
        if (!this.touchBlocked) {
            boolean onTouchEvent = super.onTouchEvent(motionEvent);
            // If super declined the down event, the remaining events of this gesture bypass super.
            if (actionMasked == 0 && !onTouchEvent) {
                this.touchBlocked = true;
            }
        }
        // 1 is ACTION_UP and 3 is ACTION_CANCEL; either ends the gesture and clears the flag.
        if (actionMasked == 1 || actionMasked == 3) {
            this.touchBlocked = false;
        }
        return true;
    }

    // Consumes every hover event so that it does not reach views behind the bar.
    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 9 is ACTION_HOVER_ENTER; 10 below is ACTION_HOVER_EXIT.
        if (actionMasked == 9) {
            this.hoverBlocked = false;
        }
        if (!this.hoverBlocked) {
            boolean onHoverEvent = super.onHoverEvent(motionEvent);
            if (actionMasked == 9 && !onHoverEvent) {
                this.hoverBlocked = true;
            }
        }
        if (actionMasked == 10 || actionMasked == 3) {
            this.hoverBlocked = false;
        }
        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeating the current visibility is a no-op, so a running fade is not canceled by
        // redundant calls.
        if (visibility != getVisibility()) {
            ViewAnimation animation = this.currentAnimation;
            if (animation != null) {
                // Canceling first sets the listener's canceled flag, so its end callback does not
                // override this visibility.
                animation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    public ViewAnimation animateToVisibility(int visibility, long duration) {
        ViewAnimation animation = this.currentAnimation;
        if (animation != null) {
            animation.cancel();
        }
        // 0 is View.VISIBLE; a hidden bar starts from alpha 0, while an already visible one fades
        // from its current alpha.
        if (visibility == 0) {
            if (getVisibility() != 0) {
                setAlpha(0.0f);
            }
            ViewAnimation fadeIn = ViewAnimations.animate(this).alpha(1.0f);
            fadeIn.setDuration(duration);
            fadeIn.setListener(this.animListener.setup(fadeIn, visibility));
            return fadeIn;
        }
        // Any other visibility fades to alpha 0; the listener applies it, such as GONE, only once
        // the fade ends uncanceled.
        ViewAnimation fadeOut = ViewAnimations.animate(this).alpha(0.0f);
        fadeOut.setDuration(duration);
        fadeOut.setListener(this.animListener.setup(fadeOut, visibility));
        return fadeOut;
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
        requestLayout();
    }

    // Lays the child out vertically centered; returns the width used, negative when placed leftward.
    protected static int positionChild(View view, int x, int top, int height, boolean reverse) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // Example: top 10, height 56 and child height 40 give childTop 10 + 8 = 18; odd
        // differences round down.
        int childTop = top + ((height - measuredHeight) / 2);
        if (reverse) {
            view.layout(x - measuredWidth, childTop, x, measuredHeight + childTop);
        } else {
            view.layout(x, childTop, x + measuredWidth, measuredHeight + childTop);
        }
        // Callers add the result to x: with x 200 and width 48 in reverse, the child spans 152 to
        // 200 and the next x is 152.
        return reverse ? -measuredWidth : measuredWidth;
    }
}
