/*
 * Extends ImageView with a separately tintable background and image. Every image or background
 * change and every drawable-state change is forwarded to one of two helpers, which load their tint
 * settings from the layout attributes and reapply the tint. The support tint getters and setters
 * delegate to the matching helper and return null when it is absent. The null checks matter
 * because the helpers are created only after the superclass constructor, which may already call
 * the overridden setters.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThemedImageView extends ImageView implements TintableImageSource, TintableBackground {
    private final BackgroundTintHelper backgroundHelper;
    private final ImageTintHelper imageHelper;

    public ThemedImageView(Context context) {
        this(context, null);
    }

    public ThemedImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThemedImageView(Context context, AttributeSet attributeSet, int i) {
        // The context is wrapped before it reaches the superclass, so the view is built on the
        // wrapped context, and the check then runs against getContext().
        super(ThemeContexts.wrap(context), attributeSet, i);
        ThemeChecks.verify(this, getContext());
        this.backgroundHelper = new BackgroundTintHelper(this);
        // Both helpers read the same AttributeSet and default style attribute.
        this.backgroundHelper.loadFromAttributes(attributeSet, i);
        this.imageHelper = new ImageTintHelper(this);
        this.imageHelper.loadFromAttributes(attributeSet, i);
    }

    @Override // android.widget.ImageView
    public void setImageResource(int i) {
        // Unlike the other setters, this one does not call the superclass, leaving both loading
        // and tinting to the helper.
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.setImageResource(i);
        }
    }

    @Override // android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        // The superclass installs the image first, so the helper tints the new drawable.
        super.setImageDrawable(drawable);
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.applyTint();
        }
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.applyTint();
        }
    }

    @Override // android.widget.ImageView
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.applyTint();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        // The helper is informed after the superclass has installed the new background.
        super.setBackgroundResource(i);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundResource(i);
        }
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override // o.TintableBackground
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setTintList(colorStateList);
        }
    }

    @Override // o.TintableBackground
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            return helper.getTintList();
        }
        return null;
    }

    @Override // o.TintableBackground
    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setTintMode(mode);
        }
    }

    @Override // o.TintableBackground
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            return helper.getTintMode();
        }
        return null;
    }

    @Override // o.TintableImageSource
    public void setSupportImageTintList(ColorStateList colorStateList) {
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.setTintList(colorStateList);
        }
    }

    @Override // o.TintableImageSource
    public ColorStateList getSupportImageTintList() {
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            return helper.getTintList();
        }
        return null;
    }

    @Override // o.TintableImageSource
    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            helper.setTintMode(mode);
        }
    }

    @Override // o.TintableImageSource
    public PorterDuff.Mode getSupportImageTintMode() {
        ImageTintHelper helper = this.imageHelper;
        if (helper != null) {
            return helper.getTintMode();
        }
        return null;
    }

    @Override // android.view.View
    protected void drawableStateChanged() {
        // Tint lists can pick colors by state, so both tints are reapplied after each state
        // change.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTint = this.backgroundHelper;
        if (backgroundTint != null) {
            backgroundTint.applyTint();
        }
        ImageTintHelper imageTint = this.imageHelper;
        if (imageTint != null) {
            imageTint.applyTint();
        }
    }

    @Override // android.view.View
    public boolean hasOverlappingRendering() {
        // Rendering counts as overlapping only when both the image helper and ImageView report it.
        return this.imageHelper.hasOverlappingRendering() && super.hasOverlappingRendering();
    }
}
