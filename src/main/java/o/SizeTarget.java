/*
 * Base image target that reports a fixed width and height for every size request and keeps the
 * request it is given. Its lifecycle and load callbacks do nothing; only onLoadCleared is left
 * open for subclasses to override.
 */
package o;

import android.graphics.drawable.Drawable;

public abstract class SizeTarget<T> implements ImageTarget<T>
{
    private final int height;
    private GlideRequest request;
    private final int width;
    
    public SizeTarget() {
        // Passes Integer.MIN_VALUE for both dimensions, which must pass the same SizeUtil check as
        // explicit sizes or construction throws.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
    
    private SizeTarget(final int width, final int height) {
        if (!SizeUtil.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final void onStart() {
    }
    
    @Override
    public final void onLoadStarted(final Drawable drawable) {
    }
    
    @Override
    public final void getSize(final SizeCallback sizeCallback) {
        // Answers at once with the stored dimensions, so no callback is kept and removeCallback
        // has nothing to undo.
        sizeCallback.onSizeReady(this.width, this.height);
    }
    
    @Override
    public final void removeCallback(final SizeCallback sizeCallback) {
    }
    
    @Override
    public final GlideRequest getRequest() {
        return this.request;
    }
    
    @Override
    public final void onStop() {
    }
    
    @Override
    public final void setRequest(final GlideRequest request) {
        this.request = request;
    }
    
    @Override
    public void onLoadCleared(final Drawable drawable) {
    }
    
    @Override
    public final void onDestroy() {
    }
}
