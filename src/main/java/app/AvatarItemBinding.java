/*
 * Holds the four views of an avatar row as public final fields for data binding; the constructor
 * hands the root to ViewDataBinding with zero observable local fields and then stores each view it
 * is given.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {
  public final ItemRootLayout avatarIcon;

  public final ImageView photo;

  public final ImageView actionIcon;

  public final NricTextView nricText;

  protected AvatarItemBinding(Object _bindingComponent, View _root,
      ItemRootLayout avatarIcon, ImageView photo, ImageView actionIcon,
      NricTextView nricText) {
    super(_bindingComponent, _root, 0);
    this.avatarIcon = avatarIcon;
    this.photo = photo;
    this.actionIcon = actionIcon;
    this.nricText = nricText;
  }
}
