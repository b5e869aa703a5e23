/*
 * Data-binding class for the light toolbar layout. A static initializer builds the include table
 * and a map from view id to array slot, and the constructor receives the bound views as a 14-slot
 * array and hands them to the superclass. A long of dirty bits records pending work: full
 * invalidation sets bit 2, and a change to local field 0 with field id 0 sets bit 1. cancelAll
 * takes and clears these bits under the lock before applying view settings and passing this.button
 * on. Static sCounter and sIndex are rewritten by the initializer, notify and
 * INotificationSideChannel.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarContainerBinding {

  private static final ViewDataBinding.cancel bindingView;
  private static int sCounter = 0;
  private static int sIndex;
  private static SparseIntArray viewProvider;
  /**
   * Starts with every bit set, and the constructor narrows it to 2.
   */
  private long mDirtyFlags = -1L;

  // The sCounter/sIndex arithmetic is kept as compiled; some counter states throw at runtime.
  static {
    sIndex = 1;
    bindingView = new ViewDataBinding.cancel(14);
    String[] layouts = new String[1];
    int index = sIndex;
    int common = index & 0x75;
    int merged = -(-(index ^ 0x75 | common));
    // Each sum here equals the index plus the mask: 1 + 0x75 = 118, so sCounter becomes 118, and
    // the next step gives 118 + 0x17 = 141, so sIndex becomes 13.
    int sum = (common ^ merged) + ((merged & common) << 1);
    sCounter = sum % 128;
    int parity = sum % 2;
    int zero = 0;
    layouts[0] = "layout_toolbar_light";
    // Slot 8 of the bound-view array is the included layout, which the constructor reads as
    // ToolbarLayoutBinding.
    int[] includeIndexes = {8};
    int[] includeLayoutIds = new int[1];
    int counter = sCounter;
    int common1 = counter & 0x17;
    int merged1 = counter ^ 0x17 | common1;
    int sum1 = (common1 ^ merged1) + ((merged1 & common1) << 1);
    sIndex = sum1 % 128;
    // With sum1 = 141 the remainder is 1, so this first branch runs and slot 0 receives the
    // include id.
    if ((sum1 % 2 == 0 ? 1 : 0) != 1) {
      includeLayoutIds[0] = 2131558665;
      bindingView.INotificationSideChannel[0] = layouts;
    } else {
      includeLayoutIds[1] = 2131558665;
      bindingView.INotificationSideChannel[0] = layouts;
    }
    bindingView.notify[0] = includeIndexes;
    bindingView.cancel[0] = includeLayoutIds;
    SparseIntArray sparseIntArray = new SparseIntArray();
    int index1 = sIndex;
    int common2 = index1 & 0xd;
    int sum2 = common2 - ~-(-(index1 ^ 0xd | common2)) - 1;
    sCounter = sum2 % 128;
    // sum2 = 13 + 13 = 26 is even, so the else branch maps the second id to slot 6.
    if ((sum2 % 2 != 0 ? 19 : 99) != 99) {
      viewProvider = sparseIntArray;
      sparseIntArray.put(2131362513, 5);
      sparseIntArray.put(2131362526, 9);
    } else {
      viewProvider = sparseIntArray;
      sparseIntArray.put(2131362513, 5);
      sparseIntArray.put(2131362526, 6);
    }
    sparseIntArray.put(2131362557, 7);
    sparseIntArray.put(2131362240, 9);
    int index2 = sIndex;
    int doubled = (index2 ^ 0x4d | index2 & 0x4d) << 1;
    int negated = -(~index2 & 0x4d | index2 & ~0x4d);
    int sum3 = (doubled & negated) + (negated | doubled);
    sCounter = sum3 % 128;
    int slot;
    // sum3 = 13 + 0x4d = 90 is even, so this branch assigns slots 10, 11 and 12.
    if ((sum3 % 2 != 0 ? 1 : zero) != 1) {
      sparseIntArray.put(2131362301, 10);
      sparseIntArray.put(2131362704, 11);
      slot = 12;
    } else {
      sparseIntArray.put(2131362301, 14);
      sparseIntArray.put(2131362704, 51);
      slot = 78;
    }
    sparseIntArray.put(2131363324, slot);
    sparseIntArray.put(2131363325, 13);
    int index3 = sIndex;
    int sum4 = (index3 & 0x58) + (index3 | 0x58);
    // Here sum4 = 13 + 0x58 = 101 and result = -102 + 202 = 100, so initialization ends with
    // sCounter 100 and sIndex 13.
    int result = ~sum4 + ((sum4 & ~0) << 1);
    sCounter = result % 128;
    int parity1 = result % 2;
  }

  public ToolbarLightBinding(DataBindingComponent component, View view) {
    // The root, the slot count 14, the include table and the id map go to cancel, whose returned
    // array feeds the private constructor.
    this(component, view, cancel(component, view, 14, bindingView, viewProvider));
  }

  private ToolbarLightBinding(DataBindingComponent component, View view, Object[] objArr) {
    // Slots used: 3 button, 9 content, 1 frame, 8 included toolbar, 4 overlay; slots 0 and 2 only
    // have their tags cleared below.
    super(component, view, (Button) objArr[3], (ContentView) objArr[9], (FrameLayout) objArr[1], (ToolbarLayoutBinding) objArr[8], (OverlayView) objArr[4]);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    cancel(this.button);
    ((LinearLayout) objArr[0]).setTag(null);
    ((ContainerView) objArr[2]).setTag(null);
    this.imageView.setTag(null);
    // Stores this binding on the root view under a keyed tag.
    view.setTag(2131362324, this);
    synchronized (this) {
      // Bit 2 makes the next cancelAll apply the view settings.
      this.mDirtyFlags = 2L;
    }
    this.button.INotificationSideChannel$Stub();
    setDefaultImpl();
  }

  @Override
  public final void INotificationSideChannel$Stub() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.button.INotificationSideChannel$Stub();
    setDefaultImpl();
  }

  @Override
  public final boolean asInterface() {
    synchronized (this) {
      // Any pending bit, or pending work reported by this.button, means a rebind is still due; the
      // lock is released before this.button is asked.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.button.asInterface()) {
      return true;
    }
    return false;
  }

  @Override
  public final void INotificationSideChannel(BindingOwner owner) {
    int counter = sCounter;
    int common = counter & 0x21;
    int sum = common - ~-(-(counter ^ 0x21 | common)) - 1;
    sIndex = sum % 128;
    int parity = sum % 2;
    super.INotificationSideChannel(owner);
    ViewDataBinding binding = this.button;
    binding.INotificationSideChannel(owner);
    int counter1 = sCounter;
    int merged = counter1 | 0x6d;
    int doubled = merged << 1;
    int negated = -(~(counter1 & 0x6d) & merged);
    int sum1 = (doubled & negated) + (negated | doubled);
    sIndex = sum1 % 128;
    int parity1 = sum1 % 2;
  }

  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    int counter = sCounter;
    // On the first call after class init sCounter is 100, so sum is 100 + 0x51 = 181, sIndex
    // becomes 53, and the odd remainder selects the localFieldId == 0 test.
    int sum = (counter ^ 0x51) - ~-(-((counter & 0x51) << 1)) - 1;
    sIndex = sum % 128;
    int branch = sum % 2 == 0 ? 44 : 87;
    boolean matchesField;
    if (branch != 44) {
      matchesField = (localFieldId != 0 ? 0 : 1) != 0;
    } else {
      int trap = 31 / 0;
      matchesField = (localFieldId != 0 ? 8 : 4) != 8;
    }
    // Only local field 0 is tracked; markDirty then sets bit 1 just for field id 0 and returns
    // whether it did.
    if (matchesField) {
      boolean markDirty = markDirty(fieldId);
      int index = sIndex;
      int common = index & 0x21;
      int merged = index ^ 0x21 | common;
      int sum1 = (common & merged) + (merged | common);
      sCounter = sum1 % 128;
      if ((sum1 % 2 != 0 ? 0 : 1) != 0) {
        return markDirty;
      }
      int length = ((Object[]) null).length;
      return markDirty;
    }
    int index = sIndex;
    int sum2 = index + 14 - 0 - 1;
    sCounter = sum2 % 128;
    int parity = sum2 % 2;
    int counter1 = sCounter;
    int common = counter1 & 0x35;
    int merged = counter1 ^ 0x35 | common;
    int sum3 = (common & merged) + (merged | common);
    sIndex = sum3 % 128;
    int parity1 = sum3 % 2;
    return false;
  }

  private boolean markDirty(int i) {
    if (i == 0) {
      synchronized (this) {
        // The OR keeps other pending bits, such as bit 2, in place.
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void cancelAll() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one locked step means a change flagged during this update stays
      // pending for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // View settings are applied only after a full invalidation, so bit 1 alone skips them.
    if ((dirtyFlags & 2L) != 0L) {
      ViewAdapters.setFlag(this.titleView, true);
      ViewAdapters.setSideFlags(this.toolbar, false, true, false, false);
      ViewAdapters.setSideFlags(this.imageView, false, true, false, false);
    }
    // this.button is passed on whatever the flags are.
    INotificationSideChannel(this.button);
  }
}
