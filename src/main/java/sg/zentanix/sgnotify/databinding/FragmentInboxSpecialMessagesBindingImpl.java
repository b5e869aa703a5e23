/*
 * Binds the inbox special-messages layout: the static block builds the include and id tables, the
 * public constructor passes them to mapBindings to collect eight views by slot, and the private
 * constructor casts each slot into the parent's fields. Bits in mDirtyFlags record pending work;
 * invalidateAll and field changes set them, requestRebind schedules executeBindings, and
 * executeBindings clears them and applies the work. The included toolbar binding is kept in step
 * through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import o.ViewBindingAdapters;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

import sg.zentanix.sgnotify.R;

public class FragmentInboxSpecialMessagesBindingImpl extends FragmentInboxSpecialMessagesBinding {

  /**
   * Holds the single include: entry 0, the root, carries the toolbar layout at binding slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to their slots in the bindings array so mapBindings can place views found by id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    FragmentInboxSpecialMessagesBindingImpl.stateB = 1;
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    String[] layouts = new String[1];
    // Seeded with stateB = 1, the bit operations below add 1 and 13, so sum is 14; being even, it
    // selects the branch that puts the toolbar at slot 1 with a one-element layoutIds array.
    int seed = FragmentInboxSpecialMessagesBindingImpl.stateB;
    int common = seed & 13;
    int doubled = ((seed ^ 13) | common) << 1;
    int negated = -((seed | 13) & ~common);
    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
    FragmentInboxSpecialMessagesBindingImpl.stateA = sum % 128;
    int[] indexes;
    int[] layoutIds;
    if ((sum % 2 != 0 ? 72 : 34) != 34) {
      layouts[0] = "layout_toolbar_light";
      indexes = new int[]{0};
      layoutIds = new int[0];
    } else {
      layouts[0] = "layout_toolbar_light";
      indexes = new int[]{1};
      layoutIds = new int[1];
    }
    layoutIds[0] = R.layout.layout_toolbar_light;
    seed = FragmentInboxSpecialMessagesBindingImpl.stateA;
    // Amounts to stateA + 95, so 14 gives 109 for stateB.
    sum = (((seed ^ 95) | (seed & 95)) << 1) - ((~seed & 95) | (seed & ~95));
    FragmentInboxSpecialMessagesBindingImpl.stateB = sum % 128;
    sIncludes.layouts[0] = layouts;
    sIncludes.indexes[0] = indexes;
    sIncludes.layoutIds[0] = layoutIds;
    sViewsWithIds = new SparseIntArray();
    seed = FragmentInboxSpecialMessagesBindingImpl.stateA;
    // Adds stateA and 45: 14 + 45 = 59, which is odd, so the else branch places tvNotice,
    // srlLayout and rvMessageList at 2, 3 and 4, the slots the constructor reads.
    common = seed & 45;
    int merged = (seed ^ 45) | common;
    sum = (common & merged) + (merged | common);
    FragmentInboxSpecialMessagesBindingImpl.stateB = sum % 128;
    if ((sum % 2 == 0 ? 1 : 0) != 0) {
      sViewsWithIds.put(R.id.tvNotice, 4);
      sViewsWithIds.put(R.id.srlLayout, 5);
      sViewsWithIds.put(R.id.rvMessageList, 5);
    } else {
      sViewsWithIds.put(R.id.tvNotice, 2);
      sViewsWithIds.put(R.id.srlLayout, 3);
      sViewsWithIds.put(R.id.rvMessageList, 4);
    }
    seed = FragmentInboxSpecialMessagesBindingImpl.stateB;
    // Amounts to stateB + 55 = 59 + 55 = 114; even, so imgZen goes to 5 and txtZen to 6, matching
    // the constructor's casts.
    sum = ((seed | 55) << 1) - (seed ^ 55);
    FragmentInboxSpecialMessagesBindingImpl.stateA = sum % 128;
    int txtZenIndex;
    if ((sum % 2 != 0 ? 14 : 73) != 73) {
      sViewsWithIds.put(R.id.imgZen, 3);
      txtZenIndex = 66;
    } else {
      sViewsWithIds.put(R.id.imgZen, 5);
      txtZenIndex = 6;
    }
    sViewsWithIds.put(R.id.txtZen, txtZenIndex);
    seed = FragmentInboxSpecialMessagesBindingImpl.stateB;
    // 59 + 98 - 1 = 156, stored modulo 128 as 28.
    sum = ((seed | 98) << 1) - (seed ^ 98) - 1;
    FragmentInboxSpecialMessagesBindingImpl.stateA = sum % 128;
    // Slot 7 is the last of the eight counted by mapBindings.
    sViewsWithIds.put(R.id.grpZen, 7);
    seed = FragmentInboxSpecialMessagesBindingImpl.stateB;
    common = seed & 37;
    merged = (seed ^ 37) | common;
    // Adds stateB and 37, giving 96 with the values traced above; even, so the branch below is
    // skipped.
    sum = ((common | merged) << 1) - (merged ^ common);
    FragmentInboxSpecialMessagesBindingImpl.stateA = sum % 128;
    if ((sum % 2 != 0 ? 41 : 91) != 91) {
      int trap = 64 / 0;
    }
  }

  // rolling values that drive the branch conditions
  private static int stateA;

  /**
   * Bit 1 marks a change in the observed field, bit 2 a full invalidation; -1 only until the
   * constructor narrows it.
   */
  private long mDirtyFlags;

  /**
   * Root ConstraintLayout from slot 0, the target of the inset adapter in executeBindings.
   */
  private final ConstraintLayout mboundView0;

  private static int stateB;

  public FragmentInboxSpecialMessagesBindingImpl(DataBindingComponent bindingComponent, View __root) {
    // 8 must be one more than the highest slot, since slots 0 to 7 are filled from sIncludes and
    // sViewsWithIds.
    this(bindingComponent, __root, mapBindings(bindingComponent, __root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentInboxSpecialMessagesBindingImpl(DataBindingComponent bindingComponent, View __root, Object[] bindings) {
    // Each cast must agree with the slot assigned in the static block; a mismatched index would
    // throw ClassCastException here.
    super(bindingComponent, __root, (Group) bindings[7], (ImageView) bindings[5], (LayoutToolbarLightBinding) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[6]);
    this.mDirtyFlags = -1;
    setContainedBinding(this.incToolbar);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // tags the root view with this binding
    __root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Setting only bit 2 makes the first executeBindings apply insets; the toolbar is
      // invalidated separately because it keeps its own flags.
      this.mDirtyFlags = 2;
    }
    this.incToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    this.incToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Checked under the lock so a concurrent invalidate is seen; the toolbar's pending state
      // also counts.
      if ((this.mDirtyFlags != 0L ? 'T' : '0') == 'T') {
        return true;
      }
    }
    if (this.incToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted without storing the value.
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Adds 17 to stateA; the owner is then handed to both this binding and the toolbar so both
    // observe with the same lifecycle.
    int sum = (stateA & 17) + (stateA | 17);
    stateB = sum % 128;
    super.setLifecycleOwner(lifecycleOwner);
    this.incToolbar.setLifecycleOwner(lifecycleOwner);
    int common = stateB & 61;
    int merged = (stateB ^ 61) | common;
    int next = ((common | merged) << 1) - (merged ^ common);
    stateA = next % 128;
    if ((next % 2 != 0 ? 26 : 87) != 87) {
      int trap = 59 / 0;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int sum = (stateA & 33) + (stateA | 33);
    stateB = sum % 128;
    boolean handled = false;
    boolean otherField;
    // When stateA + 33 is odd, otherField is true for any nonzero localFieldId, so only id 0, the
    // single observed field, reaches the handler.
    if ((sum % 2 == 0 ? 0 : 1) == 1) {
      otherField = (localFieldId != 0 ? 41 : 88) != 88;
    } else {
      int trap = 40 / 0;
      otherField = (localFieldId != 0 ? 74 : 22) == 74;
    }
    if (!otherField) {
      // True only for fieldId 0, after setting bit 1; the base class schedules a rebind when
      // onFieldChange returns true.
      boolean changed = onChangeViewModelIsEmptyList(fieldId);
      int next = stateB + 21 - 1;
      // Adding next | -1, which is -1, subtracts one, so stateA becomes stateB + 19.
      int shifted = (next & ~0) + (next | -1);
      stateA = shifted % 128;
      if ((shifted % 2 != 0 ? 0 : 1) != 1) {
        int trap = 38 / 0;
      }
      return changed;
    }
    int next = stateA + 21;
    stateB = next % 128;
    return (next % 2 == 0 ? 28 : 43) == 28 ? true : handled;
  }

  /**
   * Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
   * untouched.
   */
  private boolean onChangeViewModelIsEmptyList(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 1;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock so changes made while binding stay set for the
      // next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 2) != 0) {
      // Applies the inset adapter to the root with only the second boolean true, and only when bit
      // 2 is set.
      ViewBindingAdapters.applyInsets(this.mboundView0, false, true, false, false);
    }
    // Runs the toolbar's pending bindings after this layout's own.
    executeBindingsOn(this.incToolbar);
  }
}
