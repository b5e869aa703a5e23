/*
 * Binds the SGID request activity layout: a root ConstraintLayout, an included light toolbar and a
 * navigation host container. The static block fills sIncludes and sViewsWithIds, which mapBindings
 * uses to place those views at indexes 0, 1 and 2. mDirtyFlags, guarded by synchronized(this),
 * records pending work, and executeBindings clears it and forwards to the toolbar. sCounter and
 * sSecondary are static, shared by every instance, and their parity picks branches.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import sg.zentanix.sgid.R;

public class ActivitySgidRequestBindingImpl extends ActivitySgidRequestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private static int sSecondary = 0;

  private static int sCounter = 1;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Counter arithmetic around registering the included toolbar layout;
    // the branches not taken on the usual path index out of bounds.
    int derp = sSecondary;
    // From sSecondary 0: andDerp is 0 and orDerp is 15, so mapedDerp is 30 - 15 = 15; odd gives
    // 83, so the else branch builds a one-element name array.
    int andDerp = derp & 15;
    int orDerp = -(-(derp | 15));
    int mapedDerp = ((andDerp | orDerp) << 1) - (orDerp ^ andDerp);
    sCounter = mapedDerp % 128;
    String[] names1;
    int[] indexes1;
    if ((mapedDerp % 2 == 0 ? 75 : 83) != 83) {
      names1 = new String[1];
      names1[1] = "layout_toolbar_light";
      indexes1 = new int[0];
    } else {
      names1 = new String[]{"layout_toolbar_light"};
      indexes1 = new int[1];
    }
    // sSecondary is still 0, so mapedDerp2 is 0 + 103 = 103; odd gives 0, which is not 1, so
    // indexes1[0] is 1 and the toolbar lands in bindings[1].
    derp = sSecondary;
    int andDerp2 = derp & 103;
    int orDerp2 = -(-(derp ^ 103 | andDerp2));
    int mapedDerp2 = (andDerp2 & orDerp2) + (orDerp2 | andDerp2);
    sCounter = mapedDerp2 % 128;
    int[] layoutId1;
    if ((mapedDerp2 % 2 == 0 ? 1 : 0) != 1) {
      indexes1[0] = 1;
      layoutId1 = new int[1];
    } else {
      indexes1[0] = 0;
      layoutId1 = new int[0];
    }
    layoutId1[0] = R.layout.layout_toolbar_light;
    String[][] layouts = sIncludes.layouts;
    // sCounter is 103: (119 << 1) - 82 = 156, which is even, so the include is registered under
    // slot 0, the root view.
    derp = sCounter;
    int mapedDerp3 = ((derp | 53) << 1) - (derp ^ 53);
    sSecondary = mapedDerp3 % 128;
    if ((mapedDerp3 % 2 != 0 ? 0 : 1) != 0) {
      layouts[0] = names1;
      sIncludes.indexes[0] = indexes1;
    } else {
      layouts[1] = names1;
      sIncludes.indexes[1] = indexes1;
    }
    sIncludes.layoutIds[0] = layoutId1;
    sViewsWithIds = new SparseIntArray();
    // With sCounter 103, xorDerp is 0 and shiftDerp is 206, giving 206; even yields 47, so the nav
    // host maps to index 2, read as bindings[2] in the constructor.
    derp = sCounter;
    int andDerp4 = derp & 103;
    int xorDerp = (derp | 103) & ~andDerp4;
    int shiftDerp = -(-(andDerp4 << 1));
    int mapedDerp4 = (xorDerp & shiftDerp) + (xorDerp | shiftDerp);
    sSecondary = mapedDerp4 % 128;
    if ((mapedDerp4 % 2 != 0 ? 2 : 47) != 2) {
      sViewsWithIds.put(R.id.nav_host_fragment, 2);
    } else {
      sViewsWithIds.put(R.id.nav_host_fragment, 4);
    }
    // Leaves sCounter at 78 + 5 = 83, the value setLifecycleOwner reads.
    int mapedDerp5 = sSecondary + 5;
    sCounter = mapedDerp5 % 128;
    int result = mapedDerp5 % 2;
  }

  public ActivitySgidRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and returns three views laid out by sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySgidRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0],
        (LayoutToolbarLightBinding) bindings[1], (FragmentContainerView) bindings[2]);
    this.clDashBoard.setTag(null);
    setContainedBinding(this.incToolbar);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from that
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 marks a full rebind as pending; the toolbar is invalidated too, and requestRebind
      // schedules executeBindings.
      this.mDirtyFlags = 0x2L;
    }
    this.incToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    this.incToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if any bit of this binding is dirty, otherwise whatever the included toolbar
    // reports.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return this.incToolbar.hasPendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing the value.
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    int derp = sCounter;
    // This works out to sCounter + 45: from 83 it gives 128, which is even, so the ternary yields
    // 1 and the plain path at the end runs.
    int mapedDerp = ((derp ^ 45 | derp & 45) << 1) - (~derp & 45 | derp & ~45);
    sSecondary = mapedDerp % 128;
    if ((mapedDerp % 2 != 0 ? 0 : 1) != 1) {
      super.setLifecycleOwner(lifecycleOwner);
      this.incToolbar.setLifecycleOwner(lifecycleOwner);
      // Odd counter branch: always fails with a NullPointerException.
      ((ActivitySgidRequestBindingImpl) null).superHashCode();
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    this.incToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int derp = sSecondary;
    int andDerp = derp & 21;
    int orDerp = (derp | 21) & ~andDerp;
    andDerp <<= 1;
    // mapedDerp equals sSecondary + 21, so an even sSecondary gives an odd value and the check
    // below is skipped; for example, 0 gives 21.
    int mapedDerp = ((orDerp | andDerp) << 1) - (orDerp ^ andDerp);
    sCounter = mapedDerp % 128;
    if (mapedDerp % 2 == 0) {
      // Even counter branch: division by zero always throws.
      int result0 = 85 / 0;
    }
    // Only local field 0 is observed, matching the count of 1 passed to the base class; other ids
    // report no change.
    if (localFieldId != 0) {
      derp = sSecondary;
      int mapedDerp3 = (derp & 35) - ~(derp | 35) - 1;
      sCounter = mapedDerp3 % 128;
      int result3 = mapedDerp3 % 2;
      derp = sCounter;
      int xorDerp = derp ^ 93;
      int mapedDerp4 = ((derp & 93 | xorDerp) << 1) - xorDerp;
      sSecondary = mapedDerp4 % 128;
      int result4 = mapedDerp4 % 2;
      return false;
    }
    boolean z = onChangeField(fieldId);
    derp = sSecondary;
    int andDerp2 = derp & 107;
    int orDerp2 = -(-(derp ^ 107 | andDerp2));
    // Again a sum, sSecondary + 107; an even sSecondary gives an odd value, so the ternary yields
    // 0 and z is returned.
    int mapedDerp2 = ((andDerp2 | orDerp2) << 1) - (orDerp2 ^ andDerp2);
    sCounter = mapedDerp2 % 128;
    if ((mapedDerp2 % 2 == 0 ? 1 : 0) != 1) {
      return z;
    }
    // Even counter branch: always fails with a NullPointerException.
    int length = ((Object[]) null).length;
    return z;
  }

  /**
   * fieldId 0 sets dirty bit 0x1 and reports a change; any other id is ignored.
   */
  private boolean onChangeField(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 0x1;
          return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the toolbar's bindings run, so a change arriving meanwhile sets a
      // fresh bit that survives.
      this.mDirtyFlags = 0;
    }
    executeBindingsOn(this.incToolbar);
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
