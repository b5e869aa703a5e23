/*
 * RatingBar that checks the app theme and loads its tint settings through RatingBarTintHelper
 * while being constructed, and sizes its width from the helper's tile when one exists.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class TintedRatingBar extends RatingBar {
    private final RatingBarTintHelper tintHelper;

    public TintedRatingBar(Context context) {
        this(context, null);
    }

    public TintedRatingBar(Context context, AttributeSet attrs) {
        // Two-argument construction uses the ratingBarStyle theme attribute as its default style.
        this(context, attrs, com.jallelor.sdk.R.attr.ratingBarStyle);
    }

    public TintedRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeChecker.checkAppCompatTheme(this, super.getContext());
        this.tintHelper = new RatingBarTintHelper(this);
        // Uses the same attrs and default style that were passed to the superclass constructor.
        this.tintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleTile = this.tintHelper.getSampleTile();
        // Desired width is one tile per star, clamped by the measure spec, while height stays as
        // the superclass measured it; for example a 24-pixel tile and 5 stars ask for 120, which
        // an AT_MOST 100 spec cuts to 100. A null tile keeps the superclass measurement.
        if (sampleTile != null) {
            setMeasuredDimension(resolveSizeAndState(sampleTile.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
