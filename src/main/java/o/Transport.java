/*
 * Constant state that returns the shared EmptyDrawable instance from newDrawable and reports no
 * changing configurations.
 */
package o;

import android.graphics.drawable.Drawable;

final class Transport extends Drawable.ConstantState
{
    private Transport() {
    }
    
    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.INSTANCE;
    }
    
    Transport(final AccessMarker marker) {
    }
    
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
