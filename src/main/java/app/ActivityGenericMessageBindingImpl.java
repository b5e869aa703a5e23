package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import sg.zentanix.sp.BR;
import sg.zentanix.sp.R;

public class ActivityGenericMessageBindingImpl extends ActivityGenericMessageBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_app_bar"}, new int[] {1},
        new int[] {R.layout.layout_app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 2);
    sViewsWithIds.put(R.id.txtMessage, 3);
    sViewsWithIds.put(R.id.txtMessage2, 4);
    sViewsWithIds.put(R.id.txtLink, 5);
    sViewsWithIds.put(R.id.btnAction, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  // flag 0 (0x1L): toolbarLayout, flag 1 (0x2L): primaryActionVisible, flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityGenericMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityGenericMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[6], (ImageView) bindings[2],
        (LayoutAppBarBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[3],
        (TextView) bindings[4]);
    this.btnAction.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.primaryActionVisible == variableId) {
      setPrimaryActionVisible((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPrimaryActionVisible(@Nullable Boolean primaryActionVisible) {
    this.mPrimaryActionVisible = primaryActionVisible;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.primaryActionVisible);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean primaryActionVisible = mPrimaryActionVisible;
    if ((dirtyFlags & 0x6L) != 0) {
      // android:visibility="@{primaryActionVisible ? View.VISIBLE : View.GONE}"
      boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(primaryActionVisible);
      this.btnAction.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    executeBindingsOn(toolbarLayout);
  }
}
