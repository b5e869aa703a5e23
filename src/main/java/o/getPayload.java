/*
 * ImageView subclass whose constructor passes a null Context to ImageView. Its onDraw and
 * onMeasure overrides both execute throw null, which raises NullPointerException.
 */
package o;

import android.graphics.Canvas;
import android.widget.ImageView;

public final class getPayload extends ImageView {

    protected getPayload() {
        super(null);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        throw null;
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        throw null;
    }
}
