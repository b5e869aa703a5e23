/*
 * Declares the views and bindable properties of a family member row; subclasses implement the
 * setters, which fill the protected fields that their binding pass reads. The views are fixed at
 * construction, while removable, status, member and icon resource change only through the setters.
 */
package app;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryFamilyMember;

public abstract class FamilyMemberItemBinding extends ViewDataBinding {
  public final ItemRootLayout avatarIcon;

  public final FrameLayout removeButtonLayout;

  public final View divider;

  public final ImageView photo;

  public final ActionIconView actionIcon;

  public final TextView nricText;

  protected boolean removable;

  protected int status;

  protected SafeEntryFamilyMember familyMember;

  protected int iconRes;

  protected FamilyMemberItemBinding(Object _bindingComponent, View _root,
      ItemRootLayout avatarIcon, FrameLayout removeButtonLayout, View divider,
      ImageView photo, ActionIconView actionIcon, TextView nricText) {
    // Zero tells ViewDataBinding that no observable local fields are tracked, so changes come only
    // through the setters below.
    super(_bindingComponent, _root, 0);
    this.avatarIcon = avatarIcon;
    this.removeButtonLayout = removeButtonLayout;
    this.divider = divider;
    this.photo = photo;
    this.actionIcon = actionIcon;
    this.nricText = nricText;
  }

  /**
   * Takes no argument, so the caller cannot pick the flag's value; the implementation decides what
   * it becomes.
   */
  public abstract void setRemovable();

  public abstract void setStatus(int status);

  public abstract void setFamilyMember(SafeEntryFamilyMember familyMember);

  public abstract void setOutline(ViewOutlineProvider outline);

  public abstract void setIconRes(int iconRes);
}
