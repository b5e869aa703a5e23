/*
 * Callback told when a drawable is set or cleared.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableSet(Drawable drawable);

    void onDrawableCleared(Drawable drawable);
}
