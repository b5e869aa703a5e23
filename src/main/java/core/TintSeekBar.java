/*
 * SeekBar that sends attribute loading, drawable state changes and drawing to a SeekBarHelper. The
 * helper is created in the three-argument constructor, which the other two call.
 */
package core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintSeekBar extends SeekBar
{
    private final SeekBarHelper helper;
    
    public TintSeekBar(final Context context) {
        this(context, null);
    }
    
    public TintSeekBar(final Context context, final AttributeSet set) {
        // Without an explicit style, the seekBarStyle theme attribute supplies the defaults.
        this(context, set, com.jallelor.sdk.R.attr.seekBarStyle);
    }
    
    public TintSeekBar(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        ThemeVerifier.verify(this, this.getContext());
        (this.helper = new SeekBarHelper(this)).loadFromAttributes(set, n);
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after the base update so the helper acts on the drawable state just set.
        this.helper.onDrawableStateChanged();
    }
    
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.helper.onJumpDrawablesToCurrentState();
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        // Base drawing and helper drawing happen as one step with respect to other code that
        // synchronizes on this view.
        synchronized (this) {
            super.onDraw(canvas);
            this.helper.draw(canvas);
        }
    }
}
