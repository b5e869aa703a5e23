/*
 * Draws an animated circular progress spinner: a stroked arc plus an optional arrowhead at its
 * end. The arc's start and end trims, rotation and color are kept in a shared Ring. A single
 * endlessly repeating ValueAnimator drives it: each update recomputes the Ring from the animator
 * fraction and redraws. Each repeat snapshots the Ring into its previous* fields, so the next
 * cycle continues from where the last one ended. start either plays a short restarting pass that
 * collapses an existing arc, or resets and begins directly; stop cancels the animator and zeroes
 * the state.
 */
package app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import java.util.Objects;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final int[] COLORS = new int[]{View.MEASURED_STATE_MASK};
    private static final Interpolator MATERIAL_INTERPOLATOR = new MaterialInterpolator();
    /**
     * Holds all geometry, trim, color and paint state; read by draw and written by the animator
     * listeners and by start, stop and setStyle.
     */
    final Ring ring;
    private Animator animator;
    /**
     * Whole-canvas rotation in degrees, applied around the bounds' center before anything is
     * drawn.
     */
    private float rotation;
    private Resources resources;
    /**
     * Set by start when an arc is still visible, so the next cycle first collapses it instead of
     * playing the normal grow-and-shrink.
     */
    boolean restarting;
    /**
     * Counts completed normal cycles since the animator last started; it feeds the canvas rotation
     * so each cycle continues turning from the last.
     */
    float rotationCounter;

    public CircularProgressDrawable(Context context) {
        this.resources = ((Context) Objects.requireNonNull(context)).getResources();
        this.ring = new Ring();
        this.ring.colors = COLORS;
        this.ring.colorIndex = 0;
        this.ring.currentColor = this.ring.colors[0];
        this.ring.strokeWidth = 2.5f;
        this.ring.strokePaint.setStrokeWidth(2.5f);
        invalidateSelf();
        final Ring ring = this.ring;
        // Runs from 0 to 1 and restarts endlessly; the fraction is the only input to color and
        // trim math.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CircularProgressDrawable.updateRingColor(floatValue, ring);
                CircularProgressDrawable.this.applyTransformation(floatValue, ring, false);
                CircularProgressDrawable.this.invalidateSelf();
            }
        });
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(LINEAR_INTERPOLATOR);
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animator) {
                // Runs on every start, including the one issued from onAnimationRepeat after a
                // restarting pass, so canvas rotation begins again at zero.
                CircularProgressDrawable.this.rotationCounter = 0.0f;
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
                // Applies the cycle's final state with force set, since the update path skips a
                // fraction of exactly 1.
                CircularProgressDrawable.this.applyTransformation(1.0f, ring, true);
                // Saves where this cycle ended so applyTransformation measures the next cycle from
                // here.
                ring.previousStartTrim = ring.startTrim;
                ring.previousEndTrim = ring.endTrim;
                ring.previousRotation = ring.rotation;
                ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
                ring.currentColor = ring.colors[ring.colorIndex];
                // After the 666 ms collapse pass, switch to the normal 1332 ms cycle and hide the
                // arrow.
                if (CircularProgressDrawable.this.restarting) {
                    CircularProgressDrawable.this.restarting = false;
                    animator.cancel();
                    animator.setDuration(1332);
                    animator.start();
                    if (ring.showArrow) {
                        ring.showArrow = false;
                        return;
                    }
                    return;
                }
                CircularProgressDrawable.this.rotationCounter = CircularProgressDrawable.this.rotationCounter + 1.0f;
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
            }
        });
        this.animator = ofFloat;
    }

    /**
     * All four sizes are in dp and are scaled by screen density. For example, at density 2, style
     * 0 gives radius 22 px, stroke 6 px and an arrow of 24 by 12 px.
     */
    private void setSizeParameters(float f, float f2, float f3, float f4) {
        Ring ring = this.ring;
        float f5 = this.resources.getDisplayMetrics().density;
        ring.strokeWidth = f2 * f5;
        ring.strokePaint.setStrokeWidth(ring.strokeWidth);
        ring.centerRadius = f * f5;
        ring.colorIndex = 0;
        ring.currentColor = ring.colors[0];
        ring.arrowWidth = (int) (f3 * f5);
        ring.arrowHeight = (int) (f4 * f5);
    }

    public final void setStyle(int i) {
        if (i == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        Ring ring = this.ring;
        RectF rectF = ring.arcBounds;
        float f = ring.centerRadius;
        // The arc radius is the center radius plus half the stroke. For example, 11 and 3 give
        // 12.5.
        float f2 = (ring.strokeWidth / 2.0f) + ring.centerRadius;
        if (f > 0.0f) {
            f = f2;
        } else {
            // With no center radius, the ring fills the smaller side of the bounds, minus room for
            // the stroke or the arrow, whichever is wider.
            f = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((ring.arrowWidth * ring.arrowScale) / 2.0f, ring.strokeWidth / 2.0f);
        }
        rectF.set(bounds.centerX() - f, bounds.centerY() - f, bounds.centerX() + f, bounds.centerY() + f);
        // Trims and rotation are fractions of a turn. The sweep is (endTrim minus startTrim) times
        // 360, so the rotation cancels out of it.
        f2 = (ring.startTrim + ring.rotation) * 360.0f;
        f = ((ring.endTrim + ring.rotation) * 360.0f) - f2;
        ring.strokePaint.setColor(ring.currentColor);
        ring.strokePaint.setAlpha(ring.alpha);
        float f3 = ring.strokeWidth / 2.0f;
        // The background circle sits half a stroke inside the arc; the inset is undone right after
        // so the arc uses the full radius.
        rectF.inset(f3, f3);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ring.circlePaint);
        f3 = -f3;
        rectF.inset(f3, f3);
        canvas.drawArc(rectF, f2, f, false, ring.strokePaint);
        if (ring.showArrow) {
            if (ring.arrowPath == null) {
                ring.arrowPath = new Path();
                ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrowPath.reset();
            }
            // The arrow triangle is built at the origin, then shifted so its center sits on the
            // ring's right edge, just below the horizontal centerline.
            float min = (Math.min(rectF.width(), rectF.height()) / 2.0f) * 1.0f;
            float f4 = (((float) ring.arrowWidth) * ring.arrowScale) / 2.0f;
            ring.arrowPath.moveTo(0.0f, 0.0f);
            ring.arrowPath.lineTo(((float) ring.arrowWidth) * ring.arrowScale, 0.0f);
            ring.arrowPath.lineTo((((float) ring.arrowWidth) * ring.arrowScale) / 2.0f, ((float) ring.arrowHeight) * ring.arrowScale);
            ring.arrowPath.offset((rectF.centerX() + min) - f4, rectF.centerY() + (ring.strokeWidth / 2.0f));
            ring.arrowPath.close();
            ring.arrowPaint.setColor(ring.currentColor);
            ring.arrowPaint.setAlpha(ring.alpha);
            canvas.save();
            // Rotating to the arc's end angle (start plus sweep) carries the arrow from the
            // zero-degree position to the arc's tip.
            canvas.rotate(f2 + f, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ring.arrowPath, ring.arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void setAlpha(int i) {
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void start() {
        // Cancel first so a running cycle doesn't keep writing the Ring while it is snapshotted.
        this.animator.cancel();
        this.ring.previousStartTrim = this.ring.startTrim;
        this.ring.previousEndTrim = this.ring.endTrim;
        this.ring.previousRotation = this.ring.rotation;
        // A visible arc is collapsed by a half-length 666 ms pass instead of jumping to empty.
        if (this.ring.endTrim != this.ring.startTrim) {
            this.restarting = true;
            this.animator.setDuration(666);
            this.animator.start();
            return;
        }
        this.ring.colorIndex = 0;
        this.ring.currentColor = this.ring.colors[0];
        this.ring.previousStartTrim = 0.0f;
        this.ring.previousEndTrim = 0.0f;
        this.ring.previousRotation = 0.0f;
        this.ring.startTrim = 0.0f;
        this.ring.endTrim = 0.0f;
        this.ring.rotation = 0.0f;
        this.animator.setDuration(1332);
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
        this.rotation = 0.0f;
        if (this.ring.showArrow) {
            this.ring.showArrow = false;
        }
        this.ring.colorIndex = 0;
        this.ring.currentColor = this.ring.colors[0];
        this.ring.previousStartTrim = 0.0f;
        this.ring.previousEndTrim = 0.0f;
        this.ring.previousRotation = 0.0f;
        this.ring.startTrim = 0.0f;
        this.ring.endTrim = 0.0f;
        this.ring.rotation = 0.0f;
        invalidateSelf();
    }

    /**
     * During the last quarter of a cycle, the color blends toward the next color in the array,
     * wrapping at the end. For example, fraction 0.875 gives a blend of 0.5. With one color, it
     * blends into itself.
     */
    static void updateRingColor(float f, Ring ring) {
        if (f > 0.75f) {
            ring.currentColor = interpolateColor((f - 0.75f) / 0.25f, ring.colors[ring.colorIndex], ring.colors[(ring.colorIndex + 1) % ring.colors.length]);
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }

    final void applyTransformation(float f, Ring ring, boolean z) {
        float f2;
        float f3;
        // While restarting, startTrim slides up to 0.01 below the fixed end, and rotation advances
        // to the next whole turn. For example, previousRotation 0.5 gives floor(0.625)+1 = 1, so
        // the rotation goes from 0.5 to 1.
        if (this.restarting) {
            updateRingColor(f, ring);
            float floor = (float) (Math.floor((double) (ring.previousRotation / 0.8f)) + 1.0d);
            f3 = ring.previousStartTrim;
            ring.startTrim = f3 + (((ring.previousEndTrim - 0.01f) - ring.previousStartTrim) * f);
            ring.endTrim = ring.previousEndTrim;
            ring.rotation = ring.previousRotation + ((floor - ring.previousRotation) * f);
        } else if (f != 1.0f || z) {
            float f4;
            float f5;
            f3 = ring.previousRotation;
            // In the first half, the start stays fixed and the end grows from 0.01 to 0.80 turns
            // past it. If the interpolator gives 0.5, the end is previousStartTrim plus 0.405.
            if (f < 0.5f) {
                f2 = ring.previousStartTrim;
                f4 = f2 + ((MATERIAL_INTERPOLATOR.getInterpolation(f / 0.5f) * 0.79f) + 0.01f);
                f5 = f2;
            } else {
                // In the second half, the end stays at previousStartTrim plus 0.79 while the start
                // catches up, leaving 0.01 turns of arc at fraction 1.
                f2 = ring.previousStartTrim + 0.79f;
                f5 = f2 - (((0.79f * (1.0f - MATERIAL_INTERPOLATOR.getInterpolation((f - 0.5f) / 0.5f))) + 0.01f) * 1.0f);
                f4 = f2;
            }
            f2 = this.rotationCounter;
            ring.startTrim = f5;
            ring.endTrim = f4;
            // Each cycle turns the ring a further 0.21 of a turn.
            ring.rotation = f3 + ((0.20999998f * f) * 1.0f);
            // 216 degrees per cycle plus the cycle count. For example, counter 2 at fraction 0.5
            // gives 540 degrees.
            this.rotation = ((f + f2) * 216.0f) * 1.0f;
        }
    }

    // Blends each ARGB channel of the two colors linearly by the given fraction.
    private static int interpolateColor(float f, int i, int i2) {
        // Alpha uses an unsigned shift so the sign bit isn't smeared. Each scaled difference is
        // truncated toward zero; for example, a channel going from 0 to 255 at fraction 0.5 gives
        // 127.
        int i3 = i >>> 24;
        int i4 = (i >> 16) & 255;
        int i5 = (i >> 8) & 255;
        int i6 = i & 255;
        return ((((i3 + ((int) (((float) ((i2 >>> 24) - i3)) * f))) << 24) | ((i4 + ((int) (((float) (((i2 >> 16) & 255) - i4)) * f))) << 16)) | ((i5 + ((int) (((float) (((i2 >> 8) & 255) - i5)) * f))) << 8)) | (i6 + ((int) (((float) ((i2 & 255) - i6)) * f)));
    }

    /**
     * previous* fields hold the state at the start of the current cycle; trims and rotation are
     * fractions of a full turn.
     */
    static final class Ring {
        int arrowWidth;
        float previousStartTrim;
        float previousRotation;
        int colorIndex;
        int[] colors;
        int arrowHeight;
        int currentColor;
        Path arrowPath;
        float centerRadius;
        boolean showArrow;
        float previousEndTrim;
        /**
         * Reused on every draw rather than allocated per frame.
         */
        final RectF arcBounds = new RectF();
        final Paint strokePaint = new Paint();
        final Paint arrowPaint = new Paint();
        final Paint circlePaint = new Paint();
        float startTrim = 0.0f;
        float endTrim = 0.0f;
        float rotation = 0.0f;
        float strokeWidth = 5.0f;
        float arrowScale = 1.0f;
        int alpha = 255;

        Ring() {
            strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
            // Color 0 makes the background circle fully transparent.
            circlePaint.setColor(0);
        }
    }
}
