/*
 * Binds a scroll-view layout holding a text view and a content view, with no bound expressions.
 * The static block maps two ids to slots 1 and 2 of a 3-slot array. The constructor and
 * invalidateAll set the lock-guarded dirty word to 1, and executeBindings just clears it.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScrollViewBinding extends ScrollViewBindingBase {
  // Obfuscation counters; the parity of the mixed values picks branches.
  private static int sStateA = 1;
  
  private static int sStateB;
  
  private static final ViewDataBinding.IncludedLayouts sBindings;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sStateB = 0;
    sBindings = null;
    sViewsWithIds = new SparseIntArray();
    int state = sStateA;
    // next equals state + 29, which is 30; that is even, so the test is false and the else branch
    // assigns slot 1.
    int next = ((state | 0x1D) << 1) - (state ^ 0x1D);
    sStateB = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 1) {
      sViewsWithIds.put(2131363227, 0);
    } else {
      sViewsWithIds.put(2131363227, 1);
    } 
    sViewsWithIds.put(2131363226, 2);
  }
  
  private long mDirtyFlags;
  
  public ScrollViewBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sBindings, sViewsWithIds));
  }
  
  private ScrollViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 must be a ContentView, slot 1 a TextView and slot 0 a ScrollView, or the casts fail.
    super(bindingComponent, view, (ContentView) bindings[2], (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    view.setTag(2131362324, this);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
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
  public final void executeBindings() {
    // There is nothing to apply; clearing the word keeps hasPendingBindings false until the next
    // invalidateAll.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    int state = sStateB;
    // This works out to state + 21.
    int next = ((state ^ 0x15 | state & 0x15) << 1) - (~state & 0x15 | state & ~0x15);
    sStateA = next % 128;
    int parity = next % 2;
    int current = sStateA;
    int raised = current + 7 - 1;
    // raised & ~0 is raised and raised | -1 is -1, so sum is current + 5; the result only moves
    // the counters, and the method always returns false.
    int sum = (raised & ~0) + (raised | 0xFFFFFFFF);
    sStateB = sum % 128;
    int sumParity = sum % 2;
    return false;
  }
}
