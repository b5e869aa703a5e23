/*
 * A Drawable that fades from a first child drawable to a second over 250 ms. startTransition arms
 * the fade, and each draw advances a state machine (1 means start pending, 2 running, 0 idle),
 * derives the second child's alpha from elapsed uptime and calls invalidateSelf to get the next
 * frame until the fade completes. Bounds and color filter are passed to both children, and their
 * invalidate and schedule requests are forwarded to this drawable's own callback. LayerState
 * carries the configuration bits used when the drawable is shared through its constant state.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class Transformer extends Drawable implements Drawable.Callback
{
    /**
     * Alpha of the second child at this frame, rising from 0 toward startAlpha during the fade.
     */
    private int currentAlpha;
    private Drawable firstDrawable;
    /**
     * Set true by the state constructor; when true the first child fades out while the second
     * fades in.
     */
    private boolean isCrossFade;
    private boolean mutated;
    private LayerState state;
    private Drawable secondDrawable;
    private long startTime;
    private int transitionState;
    /**
     * Alpha set through setAlpha, 255 by default; children are returned to it after each fade
     * frame.
     */
    private int targetAlpha;
    private int duration;
    private boolean constantStateAvailable;
    private boolean constantStateChecked;
    private int opacity;
    private boolean opacityComputed;
    /**
     * Value of targetAlpha captured by startTransition, which is the alpha the second child ends
     * the fade at.
     */
    private int startAlpha;

    /**
     * Null children become EmptyDrawable.INSTANCE, so later calls need no null checks; each child
     * gets this drawable as its callback, and its changing configurations are ORed into the state.
     */
    public Transformer(final Drawable firstDrawable, final Drawable secondDrawable) {
        this(null);
        Drawable firstDrawable2 = firstDrawable;
        if (firstDrawable2 == null) {
            firstDrawable2 = EmptyDrawable.INSTANCE;
        }
        (this.firstDrawable = firstDrawable2).setCallback(this);
        final LayerState start = this.state;
        start.changingConfigurations |= this.firstDrawable.getChangingConfigurations();
        Drawable secondDrawable2 = secondDrawable;
        if (secondDrawable2 == null) {
            secondDrawable2 = EmptyDrawable.INSTANCE;
        }
        (this.secondDrawable = secondDrawable2).setCallback(this);
        final LayerState start2 = this.state;
        start2.changingConfigurations |= this.secondDrawable.getChangingConfigurations();
    }
    
    /**
     * Computed once and cached: true only when both children return a constant state.
     */
    public final boolean canConstantState() {
        if (!this.constantStateChecked) {
            final boolean canConstantState = this.firstDrawable.getConstantState() != null && this.secondDrawable.getConstantState() != null;
            this.constantStateAvailable = canConstantState;
            this.constantStateChecked = true;
        }
        return this.constantStateAvailable;
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        boolean b = true;
        // Case 1 records the start time on the first frame after startTransition and draws it as a
        // fade frame with alpha 0; case 2 advances the fade, and in state 0 b stays true so the
        // idle branch runs.
        switch (this.transitionState) {
            case 1: {
                this.startTime = SystemClock.uptimeMillis();
                this.transitionState = 2;
                b = false;
                break;
            }
            case 2: {
                if (this.startTime >= 0L) {
                    // Example: 125 ms after the start with duration 250 gives progress 0.5, so
                    // with startAlpha 255 currentAlpha becomes 127.
                    final float progress = (float)(SystemClock.uptimeMillis() - this.startTime) / this.duration;
                    b = progress >= 1.0f;
                    if (b) {
                        this.transitionState = 0;
                    }
                    // Progress is capped at 1, so the last frame sets currentAlpha to exactly
                    // startAlpha.
                    this.currentAlpha = (int)(this.startAlpha * Math.min(progress, 1.0f) + 0.0f);
                }
                break;
            }
        }
        final int currentAlpha = this.currentAlpha;
        final boolean isCrossFade = this.isCrossFade;
        final Drawable drawable = this.firstDrawable;
        final Drawable drawable2 = this.secondDrawable;
        // Idle or finished: the first child is drawn only without cross-fade or before any fade,
        // and the second only once its alpha has reached the target.
        if (b) {
            if (!isCrossFade || currentAlpha == 0) {
                drawable.draw(canvas);
            }
            if (currentAlpha == this.targetAlpha) {
                drawable2.setAlpha(this.targetAlpha);
                drawable2.draw(canvas);
            }
            return;
        }
        // Fade frame, example: with targetAlpha 255 and currentAlpha 127 the first child draws at
        // 128 and the second at 127; both are reset to targetAlpha afterward so their alpha does
        // not stay at a mid-fade value.
        if (isCrossFade) {
            drawable.setAlpha(this.targetAlpha - currentAlpha);
        }
        drawable.draw(canvas);
        if (isCrossFade) {
            drawable.setAlpha(this.targetAlpha);
        }
        if (currentAlpha > 0) {
            drawable2.setAlpha(currentAlpha);
            drawable2.draw(canvas);
            drawable2.setAlpha(this.targetAlpha);
        }
        // Requests the next frame, so the fade keeps drawing until progress reaches 1.
        this.invalidateSelf();
    }
    
    @Override
    public final int getChangingConfigurations() {
        // Combines this drawable's own bits with the bits cached in the state and those gathered
        // from the children.
        return super.getChangingConfigurations() | this.state.cachedChangingConfigurations | this.state.changingConfigurations;
    }
    
    @Override
    public final Drawable.ConstantState getConstantState() {
        // Stores the current configuration bits in the state before handing it out; returns null
        // when either child has no constant state.
        if (this.canConstantState()) {
            this.state.cachedChangingConfigurations = this.getChangingConfigurations();
            return this.state;
        }
        return null;
    }
    
    @Override
    public final int getIntrinsicHeight() {
        // Reports the larger of the two children's sizes; the width below works the same way.
        return Math.max(this.firstDrawable.getIntrinsicHeight(), this.secondDrawable.getIntrinsicHeight());
    }
    
    @Override
    public final int getIntrinsicWidth() {
        return Math.max(this.firstDrawable.getIntrinsicWidth(), this.secondDrawable.getIntrinsicWidth());
    }
    
    @Override
    public final int getOpacity() {
        // Resolved once from both children's opacities and then cached.
        if (!this.opacityComputed) {
            this.opacity = Drawable.resolveOpacity(this.firstDrawable.getOpacity(), this.secondDrawable.getOpacity());
            this.opacityComputed = true;
        }
        return this.opacity;
    }
    
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        // Forwards the request with this drawable, not the child, so the host invalidates the
        // whole fade.
        final Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }
    
    @Override
    public final Drawable mutate() {
        // Mutates at most once; throws when either child lacks a constant state, otherwise mutates
        // both children so they stop sharing state with other copies.
        if (!this.mutated && super.mutate() == this) {
            if (!this.canConstantState()) {
                throw new IllegalStateException("One or more children of this LayerDrawable does not have constant state; this drawable cannot be mutated.");
            }
            this.firstDrawable.mutate();
            this.secondDrawable.mutate();
            this.mutated = true;
        }
        return this;
    }
    
    // The requested duration is not used; the fade always lasts 250 ms.
    public final void startTransition(final int duration) {
        // The fade ends at the alpha set before this call, and state 1 makes the next draw record
        // the start time.
        this.startAlpha = this.targetAlpha;
        this.currentAlpha = 0;
        this.duration = 250;
        this.transitionState = 1;
        this.invalidateSelf();
    }
    
    @Override
    protected final void onBoundsChange(final Rect bounds) {
        this.firstDrawable.setBounds(bounds);
        this.secondDrawable.setBounds(bounds);
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        final Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, runnable, n);
        }
    }
    
    @Override
    public final void setAlpha(final int n) {
        // When no fade is in progress, currentAlpha already equals targetAlpha and follows the new
        // value; during a fade only the target moves.
        if (this.currentAlpha == this.targetAlpha) {
            this.currentAlpha = n;
        }
        this.targetAlpha = n;
        this.invalidateSelf();
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.firstDrawable.setColorFilter(colorFilter);
        this.secondDrawable.setColorFilter(colorFilter);
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        final Drawable.Callback callback = this.getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, runnable);
        }
    }
    
    /**
     * Defaults: idle state, full target alpha, second child not yet shown, cross-fade on; the
     * state is copied from the one given.
     */
    Transformer(final LayerState start) {
        this.state = new LayerState(start);
        this.transitionState = 0;
        this.targetAlpha = 255;
        this.currentAlpha = 0;
        this.isCrossFade = true;
    }
    
    public final Drawable getSecondDrawable() {
        return this.secondDrawable;
    }
}
