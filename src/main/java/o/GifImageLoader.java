/*
 * Puts GIF drawables on an ImageView from layout attributes, resource ids or content URIs. While
 * create builds GifImageAttributes, the constructor tries to load the android src and background
 * resources and keeps an id only when loading failed. After that, a non-negative loop count is
 * pushed into any GifSourceDrawable now set as the view's image or background. setGifResource and
 * setGifUri return false on I/O or missing-resource errors instead of throwing, and
 * getDensityScale turns a resource's density into a scale factor.
 */
package o;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifInfoHandle;

public final class GifImageLoader {
  /**
   * Only resources with these type names are turned into GIF drawables; ids of any other type are
   * rejected before a drawable is built.
   */
  static final List<String> SUPPORTED_TYPES = Arrays.asList(new String[] { "raw", "drawable", "mipmap" });
  
  public static GifImageAttributes create(ImageView imageView, AttributeSet attributeSet, int defStyleAttr) {
    // With no attributes, or in the layout editor, nothing is loaded and the result has isEnabled
    // false, loopCount -1 and both ids 0.
    if (attributeSet == null || imageView.isInEditMode())
      return new GifImageAttributes(); 
    GifImageAttributes gifImageAttributes = new GifImageAttributes(imageView, attributeSet, defStyleAttr, 0);
    int loopCount = gifImageAttributes.loopCount;
    // The default of -1 for an absent attribute skips both calls.
    if (loopCount >= 0) {
      applyLoopCount(loopCount, imageView.getDrawable());
      applyLoopCount(loopCount, imageView.getBackground());
    } 
    return gifImageAttributes;
  }
  
  private static void applyLoopCount(int loopCount, Drawable drawable) {
    if (drawable instanceof GifSourceDrawable) {
      GifInfoHandle gifInfoHandle = ((GifSourceDrawable) drawable).nativeInfoHandle;
      // The count is passed through a char cast, which holds only 0 to 65535, so wider values are
      // rejected rather than wrapped; 65536 would otherwise become 0.
      if (loopCount < 0 || loopCount > 65535)
        throw new IllegalArgumentException("Loop count of range <0, 65535>"); 
      synchronized (gifInfoHandle) {
        GifInfoHandle.setLoopCount(gifInfoHandle.gifInfoPtr, (char) loopCount);
        return;
      } 
    } 
  }
  
  public static boolean setGifResource(ImageView imageView, boolean asSource, int resId) {
    Resources resources = imageView.getResources();
    if (resources != null)
      try {
        // An unknown id makes this throw Resources.NotFoundException, which the catch below turns
        // into false.
        String str = resources.getResourceTypeName(resId);
        if (!SUPPORTED_TYPES.contains(str))
          return false; 
        GifSourceDrawable gifSourceDrawable = new GifSourceDrawable(resources, resId);
        // asSource true sets the image drawable, and false sets the view background.
        if (asSource) {
          imageView.setImageDrawable(gifSourceDrawable);
        } else {
          imageView.setBackground(gifSourceDrawable);
        } 
        return true;
      } catch (IOException | Resources.NotFoundException exception) {
        return false;
      }  
    return false;
  }
  
  public static boolean setGifUri(ImageView imageView, Uri uri) {
    if (uri != null)
      try {
        GifSourceDrawable gifSourceDrawable = new GifSourceDrawable(imageView.getContext().getContentResolver(), uri);
        imageView.setImageDrawable(gifSourceDrawable);
        return true;
      } catch (IOException iOException) {
        return false;
      }  
    return false;
  }
  
  static float getDensityScale(Resources resources, int resId) {
    TypedValue typedValue = new TypedValue();
    // Passing true resolves references, so the density comes from the final value.
    resources.getValue(resId, typedValue, true);
    int density = typedValue.density;
    // Density 0 is treated as 160, and 65535 becomes 0, which the check below turns into scale
    // 1.0; for example, density 160 on a 480 dpi display gives 480/160 = 3.0.
    if (density == 0) {
      density = 160;
    } else if (density == 65535) {
      density = 0;
    } 
    int densityDpi = resources.getDisplayMetrics().densityDpi;
    return (density <= 0 || densityDpi <= 0) ? 1.0F : ((float) densityDpi / density);
  }
  
  public static class BaseAttributes {
    public boolean isEnabled;
    
    final int loopCount;
    
    BaseAttributes() {
      // These defaults match an absent attribute: disabled, with loop count -1.
      this.isEnabled = false;
      this.loopCount = -1;
    }
    
    BaseAttributes(View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
      TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, GifResources.Styleable.attrs, defStyleAttr, defStyleRes);
      this.isEnabled = typedArray.getBoolean(GifResources.Styleable.enabledIndex, false);
      this.loopCount = typedArray.getInt(GifResources.Styleable.loopCountIndex, -1);
      // Recycled only after both reads; the array must not be touched afterwards.
      typedArray.recycle();
    }
  }
  
  public static final class GifImageAttributes extends BaseAttributes {
    public final int backgroundResId;
    
    public final int srcResId;
    
    GifImageAttributes(ImageView imageView, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
      super(imageView, attributeSet, defStyleAttr, 0);
      // Each call may already set the image or background on the view as a side effect.
      this.srcResId = getGifResourceId(imageView, attributeSet, true);
      this.backgroundResId = getGifResourceId(imageView, attributeSet, false);
    }
    
    GifImageAttributes() {
      this.srcResId = 0;
      this.backgroundResId = 0;
    }
    
    // Returns the GIF resource id only when it could not be applied to the view directly.
    private static int getGifResourceId(ImageView imageView, AttributeSet attributeSet, boolean asSource) {
      String str;
      if (asSource) {
        str = "src";
      } else {
        str = "background";
      } 
      // Reads the attribute in the android namespace, yielding 0 when it is absent or is not a
      // resource reference.
      int resId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", str, 0);
      if (resId > 0) {
        str = imageView.getResources().getResourceTypeName(resId);
        // The result is 0 both for an unsupported type and for a successful load; only a supported
        // id that failed to load is returned.
        if (GifImageLoader.SUPPORTED_TYPES.contains(str)
            && !GifImageLoader.setGifResource(imageView, asSource, resId))
          return resId;
      } 
      return 0;
    }
  }
}
