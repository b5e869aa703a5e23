/*
 * Binds a layout that holds a button, a text view, a custom view and a frame-layout root. The
 * static block builds an id-to-slot table, choosing between branches by the parity of counter
 * arithmetic, and the constructor passes that table to mapBindings to fill a 10-slot array. One
 * dirty word is guarded by the instance lock: the constructor and invalidateAll set it to 1 and
 * request a rebind. executeBindings takes and clears the word, then passes the button and true to
 * BindingAdapters.bindBoolean.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ActionButtonsBinding extends ActionButtonsBindingBase {
  // Obfuscation counters; the parity of the mixed values picks branches.
  private static int sStateA;
  private static int sStateB = 1;
  private static final ViewDataBinding.IncludedLayouts sBindings;
  private static final SparseIntArray sViewsWithIds;

  static {
    sBindings = null;
    sViewsWithIds = new SparseIntArray();
    int seed = sStateB;
    // lastIndex keeps 83 only on the path that maps 2131363397 to 70; the other path lowers it to
    // 9.
    int lastIndex = 83;
    // The expression equals seed + 83, because (a|b)*2 - (a^b) = a+b; seed 1 gives 84, which is
    // even, so the first branch runs and the two ids get slots 3 and 4.
    int next = ((seed | 0x53) << 1) - (seed ^ 0x53);
    sStateA = next % 128;
    if ((next % 2 != 0 ? 74 : 21) != 74) {
      sViewsWithIds.put(2131362529, 3);
      sViewsWithIds.put(2131362530, 4);
    } else {
      sViewsWithIds.put(2131362529, 5);
      sViewsWithIds.put(2131362530, 5);
    }
    sViewsWithIds.put(2131362537, 5);
    int state = sStateA;
    int common = state & 0x21;
    // common - ~(state|0x21) - 1 reduces to state + 33, so 84 becomes 117; only the counters
    // change and the parity is not read.
    int sum = common - ~(state ^ 0x21 | common) - 1;
    sStateB = sum % 128;
    int parity = sum % 2;
    sViewsWithIds.put(2131362312, 6);
    sViewsWithIds.put(2131362722, 7);
    int current = sStateA;
    int shared = current & 0x61;
    int doubled = (current ^ 0x61 | shared) << 1;
    int negated = -((current | 0x61) & ~shared);
    // The doubled and negated terms add up to current + 97; 84 gives 181, which is odd, so the
    // next test takes the branch that assigns slots 8 and 9.
    int total = (doubled & negated) + (negated | doubled);
    sStateB = total % 128;
    if ((total % 2 == 0 ? 1 : 0) != 1) {
      sViewsWithIds.put(2131363397, 8);
      lastIndex = 9;
    } else {
      sViewsWithIds.put(2131363397, 70);
    }
    sViewsWithIds.put(2131363398, lastIndex);
    int last = sStateA;
    int lastShared = last & 0x21;
    int lastSum = ((last ^ 0x21 | lastShared) << 1) - ~-((last | 0x21) & ~lastShared) - 1;
    sStateB = lastSum % 128;
    int lastParity = lastSum % 2;
  }

  /**
   * Starts with every bit set; the constructor then narrows it to the single bit 1.
   */
  private long mDirtyFlags = -1L;

  public ActionButtonsBinding(DataBindingComponent bindingComponent, View view) {
    // No included layouts are passed; the id table decides which slots the found views occupy.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sBindings, sViewsWithIds));
  }

  private ActionButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots 2, 9 and 0 must hold a Button, a TextView and a FrameLayout, or these casts throw
    // ClassCastException.
    super(bindingComponent, view, (Button) bindings[2], (TextView) bindings[9], (FrameLayout) bindings[0]);
    this.button.setTag(null);
    ((CustomView) bindings[1]).setTag(null);
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under a keyed tag, so it can be looked up from the
    // view.
    view.setTag(2131362324, this);
    synchronized (this) {
      // Bit 1 is the only flag executeBindings checks, so setting it makes the requested rebind
      // apply the binding.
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
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one locked step means a later invalidateAll sets the bit again for
      // another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 1L) != 0L) {
      BindingAdapters.bindBoolean(this.button, true);
    }
  }

  @Override
  public final boolean notify(int localFieldId, int fieldId) {
    int state = sStateB;
    int next = (state ^ 0x5d) - ~-(-((state & 0x5d) << 1)) - 1;
    sStateA = next % 128;
    int parity = next % 2;
    int current = sStateA;
    int shared = current & 0x39;
    int sum = ((current | 0x39) & ~shared) + (shared << 1);
    sStateB = sum % 128;
    // sum works out to the counter + 57; when it is even this branch dereferences null, otherwise
    // the method returns false, so no field change is ever reported.
    if ((sum % 2 == 0 ? 51 : 21) != 21) {
      // Throws NullPointerException on purpose.
      int length = ((Object[]) null).length;
      return false;
    }
    return false;
  }
}
