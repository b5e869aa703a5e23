/*
 * Data binding for a layout holding a container FrameLayout, an included CardDualButtonBinding and
 * an included ToolbarLightBinding. The static block fills the include table and view-id map that
 * bindViews hands to mapBindings. The constructor reads the resulting 12-slot array, clears tags,
 * tags the root with this binding and invalidates. One dirty bitmask, guarded by the instance
 * lock, links the steps: invalidation sets 0x4, notify sets 1 or 2, asInterface reports it and
 * cancelAll consumes it. Most methods also advance sCounter and sIndex, whose parity picks between
 * branches.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarCardBinding extends ToolbarCardBindingBase {
  // Rolling counters; the parity of each new value selects the branch taken
  private static int sCounter = 0;
  private static int sIndex = 1;
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewIds;

  /**
   * Starts with every bit set, so asInterface reports pending work until the constructor's
   * invalidate call narrows the mask to 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIndex = 1;
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    String[] strArray1 = new String[]{"layout_toolbar_light"};
    {
      int i3 = sCounter + 98;
      int i4 = i3 - 0 - 1;
      sIndex = i4 % 128;
      int i5 = i4 % 2;
    }
    int[] iArray0 = new int[]{7};
    int[] iArray1 = new int[]{2131558665};
    int i8 = sCounter;
    int i9 = (i8 ^ 109) + ((i8 & 109) << 1);
    sIndex = i9 % 128;
    int i10 = i9 % 2;
    sIncludes.INotificationSideChannel[0] = strArray1;
    sIncludes.notify[0] = iArray0;
    sIncludes.cancel[0] = iArray1;
    String[] strArray2 = new String[1];
    int i11 = sCounter;
    int i12 = i11 + 98 - 1;
    sIndex = i12 % 128;
    int i13 = i12 % 2;
    strArray2[0] = "layout_card_dual_button";
    int[] iArray2 = new int[]{6};
    int[] iArray3 = new int[]{2131558556};
    {
      int i14 = sCounter;
      // These two lines reduce to sCounter + 55; sCounter is still 0 during class setup, so the
      // value is 55, odd, and the first branch fills slot 2 of both tables.
      int i15 = ((i14 | 56) << 1) - (i14 ^ 56);
      int i15b = ((i15 | 0xffffffff) << 1) - ~i15;
      sIndex = i15b % 128;
      if (i15b % 2 != 0) {
        sIncludes.INotificationSideChannel[2] = strArray2;
        sIncludes.notify[2] = iArray2;
      } else {
        sIncludes.INotificationSideChannel[2] = strArray2;
        sIncludes.notify[3] = iArray2;
      }
    }
    sIncludes.cancel[2] = iArray3;
    sViewIds = new SparseIntArray();
    int i16 = sCounter;
    int i17 = i16 & 107;
    int i18 = -(-(i16 | 107));
    int i19 = (i17 & i18) + (i18 | i17);
    sIndex = i19 % 128;
    int i20 = i19 % 2;
    sViewIds.put(2131362513, 3);
    sViewIds.put(2131362526, 4);
    sViewIds.put(2131362557, 5);
    sViewIds.put(2131362301, 8);
    sViewIds.put(2131362704, 9);
    {
      int i21 = sCounter;
      int i22 = ((i21 ^ 65) | (i21 & 65)) << 1;
      int i23 = -((~i21 & 65) | (i21 & ~65));
      // This sum reduces to sCounter + 65, so during class setup it is 65, odd, and the two ids
      // map to slots 10 and 11; sIndex is left at 65.
      int i24 = (i22 & i23) + (i23 | i22);
      sIndex = i24 % 128;
      if (i24 % 2 != 0) {
        sViewIds.put(2131363324, 10);
        sViewIds.put(2131363325, 11);
      } else {
        sViewIds.put(2131363324, 34);
        sViewIds.put(2131363325, 65);
      }
    }
  }

  public ToolbarCardBinding(DataBindingComponent bindingComponent, View root) {
    // bindViews must run first, because the private constructor reads slots 0, 1, 2, 6 and 7 from
    // the array it returns; 6 and 7 are the slots recorded in sIncludes.
    this(bindingComponent, root, bindViews(bindingComponent, root));
  }

  private ToolbarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1]
        , (CardDualButtonBinding) bindings[6]
        , (ToolbarLightBinding) bindings[7]
        );
    container.setTag(null);
    cancel(cardButtons);
    cancel(toolbar);
    ((FrameLayout) bindings[0]).setTag(null);
    ((CardContentLayout) bindings[2]).setTag(null);
    root.setTag(2131362324, this);
    // Sets dirty bit 0x4 so that the first cancelAll pass applies the insets and the button texts.
    INotificationSideChannel$Stub();
  }

  private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
    return mapBindings(bindingComponent, root, 12, sIncludes, sViewIds);
  }

  @Override
  public final void INotificationSideChannel$Stub() {
    synchronized(this) {
        long dirtyFlags = 0x4L;
        mDirtyFlags = dirtyFlags;
    }
    cardButtons.INotificationSideChannel$Stub();
    toolbar.INotificationSideChannel$Stub();
    setDefaultImpl();
  }

  @Override
  public final boolean asInterface() {
    {
      synchronized(this) {
          // Own pending bits are checked first; the included bindings are asked only when this
          // mask is zero, cardButtons before toolbar.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    }
    if (cardButtons.asInterface()) {
      return true;
    }
    return toolbar.asInterface();
  }

  @Override
  public final void INotificationSideChannel(LifecycleHost lifecycleOwner) {
    {
      int i0 = sIndex;
      int i1 = i0 ^ 65;
      int i1b = ((i0 & 65) | i1) << 1;
      int i1c = -i1;
      // Reduces to sIndex + 65; with sIndex at 65 after class setup this is 130, even, so the else
      // branch runs and sCounter becomes 2.
      int i1d = (i1b & i1c) + (i1b | i1c);
      sCounter = i1d % 128;
      if (i1d % 2 != 0) {
        super.INotificationSideChannel(lifecycleOwner);
        cardButtons.INotificationSideChannel(lifecycleOwner);
        // always throws ArithmeticException
        int i2 = 89 / 0;
      } else {
        super.INotificationSideChannel(lifecycleOwner);
        cardButtons.INotificationSideChannel(lifecycleOwner);
      }
    }
    toolbar.INotificationSideChannel(lifecycleOwner);
    int i3 = sIndex;
    // Equals sIndex + 41; starting from 65 this gives 106, even, so the method returns normally.
    int i4 = (41 & i3) + (41 | i3);
    sCounter = i4 % 128;
    if (i4 % 2 != 0) {
      // always throws ArithmeticException
      int i5 = 90 / 0;
    }
  }

  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    int i0 = sCounter;
    int i1 = i0 & 53;
    int i1b = (i0 | 53) & ~i1;
    int i1c = i1 << 1;
    // Reduces to sCounter + 53 and is stored in sIndex; an odd sum, such as 53 when sCounter is 0,
    // skips the branch below.
    int i2 = (i1b ^ i1c) + ((i1b & i1c) << 1);
    sIndex = i2 % 128;
    if (i2 % 2 == 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    // localFieldId 0 maps to dirty bit 1 and localFieldId 1 maps to bit 2; any other id returns
    // false.
    if (localFieldId == 0) {
      boolean variableSet = markFlagOne(fieldId);
      int i3 = sIndex;
      int i4 = (i3 & 21) + (i3 | 21);
      sCounter = i4 % 128;
      int i5 = i4 % 2;
      return variableSet;
    }
    int i6 = sCounter + 93 - 1;
    int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
    sIndex = i7 % 128;
    int i7b = i7 % 2;
    if (localFieldId == 1) {
      boolean variableSet = markFlagTwo(fieldId);
      int i8 = sIndex;
      int i8b = i8 ^ 67;
      int i9 = (((i8 & 67) | i8b) << 1) - ~-i8b - 1;
      sCounter = i9 % 128;
      if (i9 % 2 != 0) {
        // always throws NullPointerException
        int length = ((Object[]) null).length;
      }
      return variableSet;
    }
    int i10 = sCounter;
    int i10b = i10 | 19;
    int i11 = (i10b << 1) - (~(i10 & 19) & i10b);
    sIndex = i11 % 128;
    int i11b = i11 % 2;
    int i12 = sIndex + 71;
    sCounter = i12 % 128;
    if (i12 % 2 != 0) {
      // always throws ArithmeticException
      int i13 = 69 / 0;
    }
    return false;
  }

  private boolean markFlagOne(int fieldId) {
    // Only fieldId 0 marks the binding dirty; other field ids leave the mask untouched and return
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean markFlagTwo(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void cancelAll() {
    {
      long dirtyFlags;
      synchronized(this) {
        // Reading and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        long noFlags = 0x0L;
        mDirtyFlags = noFlags;
      }
      // Only bit 0x4 drives work here; bits 1 and 2 are cleared without any matching update.
      if ((dirtyFlags & 0x4L) != 0) {
        ViewBindingAdapters.applyInsets(container, true, true, false, false);
        CardDualButtonBinding primaryTarget = cardButtons;
        mRoot.getResources();
        primaryTarget.setPrimaryButtonText("Reset");
        CardDualButtonBinding secondaryTarget = cardButtons;
        mRoot.getResources();
        secondaryTarget.setSecondaryButtonText("Cancel");
      }
      INotificationSideChannel(cardButtons);
      INotificationSideChannel(toolbar);
    }
  }
}
