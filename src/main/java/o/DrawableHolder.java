/*
 * Keeps one non-null drawable and hands out copies of it: each request builds a new drawable from
 * the drawable's constant state, or returns the held instance itself when there is none. The
 * cancel hook asks the backing bitmap to prepare for drawing, both for plain bitmap drawables and
 * for the ReflectiveGenericLifecycleObserver type, whose bitmap is reached through nested fields.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawableHolder<T extends Drawable>
implements isRemoving,
hashCode {
    public final T drawable;
    
    public DrawableHolder(T drawable) {
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }
    
    @Override
    public final Object cancelAll() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }
    
    @Override
    public void cancel() {
        T drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.prepareToDraw();
        } else if (drawable instanceof ReflectiveGenericLifecycleObserver) {
            Bitmap bitmap = ((ReflectiveGenericLifecycleObserver) drawable).INotificationSideChannel$Default.cancel.INotificationSideChannel$Default;
            bitmap.prepareToDraw();
        }
    }
}
