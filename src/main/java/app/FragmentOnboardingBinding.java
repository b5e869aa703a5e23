package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;

/**
 * Data binding of layout fragment_onboarding (OnboardingFragment): the core module's light top bar
 * (header) and the screen's title, its variable title; the app's binder mapper builds it.
 */
public class FragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarLightBinding header;

  @NonNull
  public final TextView onboardingTitle;

  @Nullable
  private String mTitle;

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (index 0) includes the top bar at index 1; the title is index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar_light"}, new int[] {1},
        new int[] {R.layout.layout_toolbar_light});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboarding_title, 2);
  }

  // 1: title, 2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.header = (LayoutToolbarLightBinding) bindings[1];
    this.onboardingTitle = (TextView) bindings[2];
    setContainedBinding(this.header);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
    // The top bar's own bindings run now, before the screen sets up its bar's buttons.
    executePendingBindings();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return header.hasPendingBindings();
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
    if ((dirtyFlags & 0x3L) != 0) {
      onboardingTitle.setText(mTitle);
    }
    executeBindingsOn(header);
  }
}
