/*
 * Paints a circular progress indicator onto a Canvas. adjustCanvas must run first in each pass. It
 * moves the origin to the ring's centre, turns zero degrees to the top, and stores the stroke
 * width, corner radius, arc radius and direction that the fill methods read. fillTrack draws the
 * whole background ring. fillIndicator draws one arc between two fractions of a turn and adds
 * rounded end caps through drawCap.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class downloadFails extends ProgressPainter<CircularProgressIndicatorSpec> {
    /**
     * Drawing direction: 1 for clockwise, -1 for counterclockwise.
     */
    private int direction = 1;
    /**
     * Track corner radius scaled by the current fraction.
     */
    private float cornerRadius;
    /**
     * Radius of whole indicator adjusted for stroke width.
     */
    private float arcRadius;
    /**
     * Track thickness scaled by the current fraction.
     */
    private float strokeWidth;

    public downloadFails(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void adjustCanvas(Canvas canvas, float indicatorCornerRadius) {
        // Half the indicator plus the inset: size 40 and inset 4 give 24. Translating by this puts
        // the origin at the ring's centre, and the clip becomes the 48 by 48 content box.
        float adjustedRadius = ((CircularProgressIndicatorSpec) spec).indicatorSize / 2f +
                ((CircularProgressIndicatorSpec) spec).indicatorInset;
        canvas.translate(adjustedRadius, adjustedRadius);
        // Rotates the canvas counterclockwise so drawing starts at the top.
        canvas.rotate(-90);
        canvas.clipRect(-adjustedRadius, -adjustedRadius, adjustedRadius, adjustedRadius);

        // Any indicatorDirection other than 0 negates every angle drawn afterwards.
        this.direction = ((CircularProgressIndicatorSpec) spec).indicatorDirection == 0 ? 1
                : -1;
        // The second parameter acts as a scale factor on thickness and corner radius; thickness 4
        // with factor 0.5 gives a stroke 2 wide.
        this.strokeWidth = ((CircularProgressIndicatorSpec) spec).trackThickness * indicatorCornerRadius;
        this.cornerRadius = ((CircularProgressIndicatorSpec) spec).trackCornerRadius * indicatorCornerRadius;
        // Centre line of the stroke: (40 - 4) / 2 = 18, so a full stroke spans 16 to 20 and stays
        // within the indicator's half-size.
        this.arcRadius = (((CircularProgressIndicatorSpec) spec).indicatorSize - ((CircularProgressIndicatorSpec) spec).trackThickness) / 2f;

        if ((drawable.isShowing() &&
                ((CircularProgressIndicatorSpec) spec).showAnimationBehavior == 2) ||
                (drawable.isHiding() &&
                        ((CircularProgressIndicatorSpec) spec).hideAnimationBehavior == 1)) {
            // Keeps a shrunken stroke flush with the outer edge: factor 0.5 gives 18 + 1 = 19, so
            // the 2-wide stroke spans 18 to 20.
            arcRadius += (1f - indicatorCornerRadius) * ((CircularProgressIndicatorSpec) spec).trackThickness / 2;
        } else if ((drawable.isShowing() &&
                ((CircularProgressIndicatorSpec) spec).showAnimationBehavior == 1) ||
                (drawable.isHiding() &&
                        ((CircularProgressIndicatorSpec) spec).hideAnimationBehavior == 2)) {
            // Keeps it flush with the inner edge instead: 18 - 1 = 17, spanning 16 to 18. With
            // neither behaviour active the radius stays centred.
            arcRadius -= (1f - indicatorCornerRadius) * ((CircularProgressIndicatorSpec) spec).trackThickness / 2;
        }
    }

    @Override
    final void fillIndicator(
            Canvas canvas,
            Paint paint,
            float startFraction,
            float endFraction,
            int color) {
        if (startFraction == endFraction) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // Fractions are turns. Start 0.8 and end 0.2 give a start angle of 288 degrees and a sweep
        // of (1.2 - 0.8) * 360 = 144 degrees; direction -1 negates both.
        float startAngle = startFraction * 360f * direction;
        // When the end lies before the start, the arc wraps around by a full turn.
        float sweepAngle = ((endFraction >= startFraction ? endFraction : endFraction + 1f) - startFraction)
                * 360f * direction;
        canvas.drawArc(
                new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius),
                startAngle,
                sweepAngle,
                /* useCenter= */ false,
                paint);
        // There is no corner rounding if track corner size is 0 or the progress is full.
        if (cornerRadius > 0f && Math.abs(sweepAngle) < 360f) {
            paint.setStyle(Paint.Style.FILL);
            RectF cornerRect = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
            drawCap(canvas, paint, strokeWidth, cornerRadius, startAngle, true, cornerRect);
            drawCap(
                    canvas,
                    paint,
                    strokeWidth,
                    cornerRadius,
                    startAngle + sweepAngle,
                    /* isStartCap= */ false,
                    cornerRect);
        }
    }

    @Override
    final void fillTrack(
            Canvas canvas, Paint paint) {
        // Combines the track colour with the drawable's current alpha, so fading the drawable also
        // fades the track.
        int trackColorAlpha =
                MaterialColors.compositeARGBWithAlpha(((CircularProgressIndicatorSpec) spec).trackColor, drawable.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColorAlpha);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawArc(
                new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius),
                0,
                360f,
                /* useCenter= */ false,
                paint);
    }

    @Override
    public final int getContentWidth() {
        return (((CircularProgressIndicatorSpec) spec).indicatorInset * 2) +
                ((CircularProgressIndicatorSpec) spec).indicatorSize;
    }

    @Override
    public final int getContentHeight() {
        return (((CircularProgressIndicatorSpec) spec).indicatorInset * 2) +
                ((CircularProgressIndicatorSpec) spec).indicatorSize;
    }

    private void drawCap(
            Canvas canvas,
            Paint paint,
            float strokeWidth,
            float capSize,
            float progressAngle,
            boolean isStartCap,
            RectF cornerCircleBounds) {
        // Picks which side of the radial line the cap lies on. The start cap sits before the arc
        // start and the end cap past its end, in either direction.
        float invertIfEnd = isStartCap ? -1f : +1f;
        canvas.save();
        canvas.rotate(progressAngle);
        // After the rotation, the arc end lies on the positive x axis. This fills the strip
        // between the two rounded corners, capSize deep beyond the end. For example, arcRadius 18,
        // width 4 and capSize 1 give x from 17 to 19.
        canvas.drawRect(
                /* left= */ this.arcRadius - strokeWidth / 2f + capSize,
                /* top= */ Math.min(0f, invertIfEnd * capSize * direction),
                /* right= */ this.arcRadius + strokeWidth / 2f - capSize,
                /* bottom= */ Math.max(0f, invertIfEnd * capSize * direction),
                paint);
        // Moves to the inner corner's centre, 17 in the example. Two lines down it steps
        // strokeWidth - 2 * capSize to the outer corner's centre at 19.
        canvas.translate(this.arcRadius - strokeWidth / 2f + capSize, 0f);
        canvas.drawArc(cornerCircleBounds, 180f, -invertIfEnd * 90f * direction, /* useCenter= */ true, paint);
        canvas.translate(strokeWidth - capSize * 2f, 0f);
        canvas.drawArc(cornerCircleBounds, 0f, invertIfEnd * 90f * direction, /* useCenter= */ true, paint);
        canvas.restore();
    }
}
