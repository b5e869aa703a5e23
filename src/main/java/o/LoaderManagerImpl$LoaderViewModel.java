/*
 * Turns a Bitmap resource into a BitmapDrawable resource with the Resources given at construction;
 * a null resource gives null.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

public final class LoaderManagerImpl$LoaderViewModel
  implements AudioAttributesCompatParcelizer<Bitmap, BitmapDrawable>
{
  private final Resources resources;
  
  public LoaderManagerImpl$LoaderViewModel(Resources resources)
  {
    // A null Resources fails here with a NullPointerException, so notify never works with a null
    // field.
    Objects.requireNonNull(resources, "Argument must not be null");
    this.resources = resources;
  }
  
  @Override
  public final isRemoving<BitmapDrawable> notify(isRemoving<Bitmap> resource, instantiate options)
  {
    Resources resources = this.resources;
    // With a null input the method returns null instead of wrapping it in setColumnOrderPreserved.
    if (resource == null) {
      return null;
    }
    return new setColumnOrderPreserved(resources, resource);
  }
}
