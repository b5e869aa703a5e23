/*
 * Paths picks the shape for a given morph progress and turns it into outlines: before the start
 * threshold it keeps the start shape, past the end threshold it takes the end shape, and between
 * them it interpolates the two. The chosen shape is kept in shapeAppearance and traced into both
 * frame rectangles, and on API 23 and up the two outlines are unioned into mergedPath.
 */
package app;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.transition.MaterialContainerTransform.ProgressThresholds;

public interface MorphPaths extends PrimitiveWrapper {

    final class Paths {
        public ShapeAppearanceModel shapeAppearance;
        private final ShapeAppearancePathProvider pathProvider = ShapeAppearancePathProvider.getInstance();
        public final Path mergedPath = new Path();
        public final Path startPath = new Path();
        public final Path endPath = new Path();

        public final void calculate(float progress, ShapeAppearanceModel startShape, ShapeAppearanceModel endShape, RectF startBounds, RectF startShapeFrameBounds, RectF endShapeFrameBounds, ProgressThresholds progressThresholds) {
            float progressThresholdsStart = progressThresholds.getStart();
            float progressThresholdsEnd = progressThresholds.getEnd();
            // Example with thresholds 0.2 and 0.8: progress 0.1 keeps the start shape, 0.9 gives
            // the end shape, and 0.5 is interpolated.
            if (progress < progressThresholdsStart) {
                endShape = startShape;
            } else if (progress > progressThresholdsEnd) {
                endShape = endShape;
            } else {
                endShape = ShapeInterpolation.interpolate(startShape, endShape, startBounds, new CornerInterpolator(startBounds, endShapeFrameBounds, progressThresholdsStart, progressThresholdsEnd, progress));
            }
            shapeAppearance = endShape;
            this.pathProvider.calculatePath(endShape, 1.0f, startShapeFrameBounds, this.startPath);
            this.pathProvider.calculatePath(this.shapeAppearance, 1.0f, endShapeFrameBounds, this.endPath);
            // Below API 23 mergedPath is left as it was.
            if (Build.VERSION.SDK_INT >= 23) {
                this.mergedPath.op(this.startPath, this.endPath, Path.Op.UNION);
            }
        }
    }
}
