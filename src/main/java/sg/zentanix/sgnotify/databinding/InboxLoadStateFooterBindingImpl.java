/*
 * Concrete footer binding: the static block registers the progress bar at slot 1, mapBindings
 * collects two views, and the constructor casts them into the parent's fields. No expressions are
 * bound, so the one dirty bit only signals a pending pass and executeBindings just clears it,
 * while onFieldChange never reports a change.
 */
package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.sgnotify.R;

public class InboxLoadStateFooterBindingImpl extends InboxLoadStateFooterBinding {

  // rolling values that drive the branch conditions
  private static int stateA = 1;

  /**
   * Null because the footer includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private static int stateB;

  static {
    int i = stateA;
    // stateA + 53, so stateB is first set to 54; the later step sets it to 75 minus one, 74.
    int sum = ((i | 53) << 1) - (i ^ 53);
    stateB = sum % 128;
    sViewsWithIds.put(R.id.load_more_bar, 1);
    int next = stateA + 74;
    int shifted = (next & ~0) + (next | -1);
    stateB = shifted % 128;
  }

  private long mDirtyFlags;

  public InboxLoadStateFooterBindingImpl(DataBindingComponent bindingComponent, View __root) {
    // 2 slots: the root at 0 and the progress bar at 1.
    this(bindingComponent, __root, mapBindings(bindingComponent, __root, 2, sIncludes, sViewsWithIds));
  }

  private InboxLoadStateFooterBindingImpl(DataBindingComponent bindingComponent, View __root, Object[] bindings) {
    super(bindingComponent, __root, (ConstraintLayout) bindings[0], (ProgressBar) bindings[1]);
    this.mDirtyFlags = -1;
    this.clLoadStateFooter.setTag(null);
    // tags the root view with this binding
    __root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // A single bit suffices since no expression reads it; its presence only makes
      // hasPendingBindings return true.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int i = stateA;
    int common = i & 41;
    // Adds 41, then the next step adds 23, so each call moves stateA forward by 64 modulo 128,
    // from 1 to 65 and back to 1.
    int sum = common - ~((i ^ 41) | common) - 1;
    stateB = sum % 128;
    int current = stateB;
    int diff = current ^ 23;
    int carry = -(-((current & 23) << 1));
    int next = ((diff | carry) << 1) - (carry ^ diff);
    stateA = next % 128;
    // Returns false for every field, as the super call declared zero observable fields.
    return false;
  }
}
