/*
 * Binds a MyInfoCardDetail to a label TextView and a value TextView, hiding each view with
 * View.GONE when its text is empty. Dirty flags track pending work: bit 0x1 marks a new info
 * object and bit 0x2 a full rebind. cancelAll takes and clears the flags under the lock, then
 * reads the info and pushes text and visibility to the views. setInfo and
 * INotificationSideChannel$Stub set flags first and then call setDefaultImpl.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public final class InfoCardDetailBindingImpl extends InfoCardDetailBinding {

  private static int sSlot = 1;
  private static final ViewDataBinding.cancel sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private static int sCounter;

  private long mDirtyFlags;

  public InfoCardDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects 4 views from the root. The static id map holds one entry pointing at index 3, which
    // the private constructor casts to ImageView.
    this(bindingComponent, root, cancel(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private InfoCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ContainerLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // -1 marks every bit dirty, but the locked block below replaces it with 0x2 before any rebind
    // runs.
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    // Stores this binding on the root view as a tag under a fixed resource key.
    root.setTag(2131362324, this);
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
    setDefaultImpl();
  }

  @Override
  public final void INotificationSideChannel$Stub() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    setDefaultImpl();
  }

  @Override
  public final boolean asInterface() {
    synchronized(this) {
        // True while any dirty bit is still set, meaning a rebind is pending.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    // Both arguments are ignored. The result is true only when sCounter + 95 is even, that is when
    // sCounter is odd, and sSlot is overwritten on every call.
    int i2 = sCounter + 95;
    sSlot = i2 % 128;
    return i2 % 2 == 0;
  }

  @Override
  public final void setInfo(MyInfoCardDetail Info) {
    this.info = Info;
    synchronized(this) {
        // Bit 0x1 makes the next cancelAll pass reread label and value from the new info.
        mDirtyFlags |= 0x1L;
    }
    cancelAll(24);
    super.setDefaultImpl();
  }

  @Override
  public final void cancelAll() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.mDirtyFlags;
        // Because the flags are cleared inside the lock, a flag set after this point survives for
        // the next pass.
        this.mDirtyFlags = 0;
    }
    MyInfoCardDetail Info = info;
    java.lang.String InfoValue = null;
    boolean InfoLabelEmpty = false;
    java.lang.String InfoLabel = null;
    boolean InfoValueEmpty = false;

    // Either bit 0x1 or bit 0x2 forces a read. A null info leaves label and value null, so both
    // views end up hidden.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Info != null) {
            // read Info.label
            InfoLabel = Info.label;
            // read Info.value
            InfoValue = Info.value;
        }


        // read TextUtils.isEmpty(Info.label)
        InfoLabelEmpty = android.text.TextUtils.isEmpty(InfoLabel);
        // read TextUtils.isEmpty(Info.value)
        InfoValueEmpty = android.text.TextUtils.isEmpty(InfoValue);
        if((dirtyFlags & 0x3L) != 0) {
            if(InfoLabelEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(InfoValueEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
        // read TextUtils.isEmpty(Info.label) ? View.GONE : View.VISIBLE
        int InfoLabelEmptyViewGONEViewVISIBLE = InfoLabelEmpty ? View.GONE : View.VISIBLE;
        // read TextUtils.isEmpty(Info.value) ? View.GONE : View.VISIBLE
        int InfoValueEmptyViewGONEViewVISIBLE = InfoValueEmpty ? View.GONE : View.VISIBLE;

    // Views are touched only when the info changed or a full rebind is pending.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.TextViewAdapter.setText(this.labelView, InfoLabel);
        this.labelView.setVisibility(InfoLabelEmptyViewGONEViewVISIBLE);
        BindingAdapters.TextViewAdapter.setText(this.valueView, InfoValue);
        this.valueView.setVisibility(InfoValueEmptyViewGONEViewVISIBLE);
    }
  }

  static {
    // counter bookkeeping; the division only runs when the result is odd
    int i = sSlot;
    int i2 = i & 61;
    int i3 = i2 - ~-(-((i ^ 61) | i2)) - 1;
    // sCounter is derived from the initial sSlot of 1 before any instance exists.
    sCounter = i3 % 128;
    int i4 = i3 % 2 == 0 ? 0 : 1;
    // Registers the single view id whose bindings index is 3.
    sViewsWithIds.put(2131362741, 3);
    if (i4 != 0) {
        int i5 = 49 / 0;
    }
  }
}
