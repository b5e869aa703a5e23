package sg.zentanix.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import sg.zentanix.sp.R;

/**
 * Data binding of layout layout_toolbar_light (the core module's light top bar), which the screens
 * include as their toolbar; core's DataBinderMapperImpl builds it. Its variable clickHandler takes
 * the clicks of the bar's navigation button.
 */
public class LayoutToolbarLightBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  @Nullable
  protected View.OnClickListener mClickHandler;

  // 1: full rebind, 2: clickHandler
  private long mDirtyFlags = -1L;

  public LayoutToolbarLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (MaterialToolbar) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LayoutToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutToolbarLightBinding>inflateInternal(inflater,
        R.layout.layout_toolbar_light, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // only a handler set here: the first full rebind would clear the one the screen's setupToolbar set
    if ((dirtyFlags & 0x2L) != 0) {
      toolbar.setNavigationOnClickListener(mClickHandler);
    }
  }
}
