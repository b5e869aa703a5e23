/*
 * Installs a rounded-rectangle drawer on ShadowRectDrawable that draws with Canvas.drawRoundRect.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundedRectDrawer extends RoundRectShadowImpl {

    @Override
    public void installDrawer() {
        // The field is static, so the last installDrawer call decides what all later readers get.
        // The same radius is used for x and y, which gives circular corners.
        ShadowRectDrawable.roundRectDrawer =
                new ShadowRectDrawable.RectDrawer() {
                    @Override
                    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                    }
                };
    }
}
