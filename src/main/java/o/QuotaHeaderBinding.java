/*
 * Binds a header item's title and subtitle to two text views and sets the visibility of those
 * views and of a spacer. The dirty word holds two lock-guarded bits: 0x1 is set by setItem, and
 * 0x2 by the constructor and invalidateAll. executeBindings snapshots and clears the word, then
 * touches the views only if either bit was set. An empty string hides its view, and the spacer
 * shows only when both texts are non-empty; mapBindings gets no id table.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.QuotaHeaderFooterTitleItemObject;

public final class QuotaHeaderBinding extends QuotaHeaderBindingBase {
  // Obfuscation counters; the parity of the mixed values picks branches.
  private static int sStateA;
  
  private static int sStateB;
  
  private static final ViewDataBinding.IncludedLayouts sBindings;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // The counters start at 1 and 0 and are read and written only by notify.
    sStateA = 1;
    sStateB = 0;
    sBindings = null;
    sViewsWithIds = null;
  }
  
  private long mDirtyFlags;
  
  /**
   * Kept as a field because executeBindings sets its visibility on every pass.
   */
  private final Space mboundView2;
  
  public QuotaHeaderBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sBindings, sViewsWithIds));
  }
  
  private QuotaHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 3 must be a CustomTextView and slot 1 a TextView, or the casts fail.
    super(bindingComponent, view, (CustomTextView) bindings[3], (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    Space space = (Space) bindings[2];
    this.mboundView2 = space;
    space.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    view.setTag(2131362324, this);
    synchronized (this) {
      // 2 is the invalidate-all bit, kept apart from the item bit 0x1.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void setItem(QuotaHeaderFooterTitleItemObject item) {
    // The item is stored before bit 0x1 is set, so the rebind reads the new item.
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    QuotaHeaderFooterTitleItemObject item = this.item;
    // Mask 0x3 covers both the item bit and the invalidate bit.
    long itemChanged = dirtyFlags & 0x3L;
    int goneVisibility = 8;
    String title = null;
    int spaceVisibility = 0;
    String subTitle;
    int titleVisibility;
    boolean titleEmpty;
    boolean subTitleEmpty;
    int subTitleVisibility;
    if (itemChanged != 0L) {
      // A null item leaves both strings null; they count as empty, so both text views are hidden.
      if (item != null) {
        title = item.title;
        subTitle = item.subTitle;
      } else {
        subTitle = null;
      }
      titleEmpty = TextUtils.isEmpty(title);
      subTitleEmpty = TextUtils.isEmpty(subTitle);
      if (itemChanged != 0L) {
        // Bits 0x4 to 0x200 only record which branch was taken; every later test uses mask 0x3
        // alone.
        dirtyFlags |= titleEmpty ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        long flagged;
        long extra;
        if (subTitleEmpty) {
          flagged = dirtyFlags | 0x8L;
          extra = 128L;
        } else {
          flagged = dirtyFlags | 0x4L;
          extra = 64L;
        }
        dirtyFlags = flagged | extra;
      }
      // 8 is View.GONE and 0 is View.VISIBLE.
      titleVisibility = titleEmpty ? 8 : 0;
      subTitleVisibility = subTitleEmpty ? 8 : 0;
    } else {
      subTitle = null;
      titleVisibility = 0;
      titleEmpty = false;
      subTitleEmpty = false;
      subTitleVisibility = 0;
    }
    long spaceChanged = dirtyFlags & 0x3L;
    if (spaceChanged != 0L) {
      // titleEmpty is reused to mean either text is empty, after titleVisibility was already set;
      // for example, title "A" with an empty subtitle keeps the title visible but hides both the
      // subtitle and the spacer.
      if (subTitleEmpty) {
        titleEmpty = true;
      }
      if (spaceChanged != 0L) {
        dirtyFlags |= titleEmpty ? 32L : 16L;
      }
      spaceVisibility = !titleEmpty ? 0 : goneVisibility;
    }
    // Text and visibility are written only when bit 0x1 or 0x2 was in the snapshot.
    if ((dirtyFlags & 0x3L) != 0L) {
      this.mboundView2.setVisibility(spaceVisibility);
      TextBindings.Adapter.setText(this.subtitleView, subTitle);
      this.subtitleView.setVisibility(subTitleVisibility);
      this.titleView.setVisibility(titleVisibility);
      TextBindings.Adapter.setText(this.titleView, title);
    }
  }
  
  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    int state = sStateB;
    int shared = state & 0x79;
    int one = 1;
    int doubled = (state ^ 0x79 | shared) << 1;
    int negated = -((state | 0x79) & ~shared);
    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
    sStateA = sum % 128;
    int parity = sum % 2;
    int current = sStateB;
    int currentShared = current & 0x31;
    int next = currentShared - ~-(-(current ^ 0x31 | currentShared)) - 1;
    sStateA = next % 128;
    // next equals sStateB + 49; when it is even, trap is 1 and the method throws
    // NullPointerException, otherwise it returns false.
    int trap = next % 2 != 0 ? 0 : one;
    if (trap != 0) {
      // Throws NullPointerException on purpose.
      ((QuotaHeaderBinding) null).hashCode();
      return false;
    } 
    return false;
  }
}
