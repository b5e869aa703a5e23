/*
 * Binds a fragment layout that holds an included toolbar layout, an included transaction-history
 * item layout and a LinearLayout found by id. The static block fills the include table and the
 * id-to-slot map that the public constructor passes to mapBindings. The private constructor then
 * registers the two contained bindings and invalidates everything. notify sets dirty bits, and
 * executeBindings consumes all of them at once. Nearly every method also advances the shared
 * sState/sNextState counters, whose parity picks between branches.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentMyinfoBinding extends FragmentMyinfoBindingBase
{
  /**
   * Slots 0 and 2 each give a layout name, its binding index and its layout id. The table has 6
   * entries, which matches the bindings count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  // Scrambling counters; the parity of each update decides which branch runs.
  private static int sNextState;
  private static int sState;
  /**
   * Maps a view id to its slot in the bindings array. That slot is read back in the constructor as
   * a LinearLayout.
   */
  private static SparseIntArray sViewsWithIds;
  /**
   * Bits 1 and 2 come from child-change callbacks, and bit 4 means a full rebind is needed. The
   * field is only read or written while holding this object's lock.
   */
  private long mDirtyFlags;
  
  static
  {
    sState = 1;
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    int trueValue = 1;
    String[] toolbarLayouts = new String[1];
    int seed = sState + 123;
    sNextState = seed % 128;
    int seedParity = seed % 2;
    toolbarLayouts[0] = "layout_toolbar_light";
    int[] toolbarIndexes = {3};
    int[] toolbarLayoutIds = new int[1];
    int nextForToolbar = sNextState;
    int toolbarStep = ((nextForToolbar | 0xc) << 1) - (nextForToolbar ^ 0xc) - 1;
    sState = toolbarStep % 128;
    int toolbarParity = toolbarStep % 2;
    toolbarLayoutIds[0] = 2131558665;
    sIncludes.layouts[0] = toolbarLayouts;
    int nextForIndexes = sNextState;
    int commonBits = nextForIndexes & 0x79;
    int allBits = -(-(nextForIndexes ^ 0x79 | commonBits));
    int indexStep = (commonBits & allBits) + (allBits | commonBits);
    sState = indexStep % 128;
    String[] itemLayouts;
    // Starting from sState = 1, seed is 124 and indexStep comes to 245, which is odd. So the
    // toolbar entries go into slot 0 and a one-element item array is created.
    if ((indexStep % 2 == 0 ? 1 : 0) != 0)
    {
      sIncludes.indexes[1] = toolbarIndexes;
      sIncludes.layoutIds[1] = toolbarLayoutIds;
      itemLayouts = new String[0];
    }
    else
    {
      sIncludes.indexes[0] = toolbarIndexes;
      sIncludes.layoutIds[0] = toolbarLayoutIds;
      itemLayouts = new String[1];
    }
    int stateForItem = sState;
    int itemStep = ((stateForItem | 0x48) << 1) - (stateForItem ^ 0x48) - 0 - 1;
    sNextState = itemStep % 128;
    int itemParity = itemStep % 2;
    itemLayouts[0] = "layout_myinfo_transaction_history_item";
    int[] itemIndexes = {4};
    int[] itemLayoutIds = new int[1];
    int stateForItemIds = sState;
    int itemIdStep = (stateForItemIds & 0x35) + (stateForItemIds | 0x35);
    sNextState = itemIdStep % 128;
    int itemIdParity = itemIdStep % 2;
    itemLayoutIds[0] = 2131558620;
    sIncludes.layouts[2] = itemLayouts;
    sIncludes.indexes[2] = itemIndexes;
    sIncludes.layoutIds[2] = itemLayoutIds;
    SparseIntArray viewsWithIds = new SparseIntArray();
    int idsStep = sNextState + 100 - 1;
    sState = idsStep % 128;
    // With the values traced above, idsStep is 141, which is odd. So the id is stored at slot 5,
    // the index the constructor casts to LinearLayout.
    if ((idsStep % 2 == 0 ? 0 : trueValue) != 0)
    {
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(2131362764, 5);
    }
    else
    {
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(2131362764, 2);
    }
    int stateForCheck = sState;
    int checkBits = stateForCheck & 0x1b;
    int checkMask = stateForCheck ^ 0x1b | checkBits;
    int checkStep = (checkBits & checkMask) + (checkMask | checkBits);
    sNextState = checkStep % 128;
    if ((checkStep % 2 != 0 ? 78 : 90) != 90)
    {
      int unreachable = 61 / 0;
    }
  }
  
  public FragmentMyinfoBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the inflated view tree and fills a 6-element array using the include table
    // and the id map. Slots 3, 4 and 5 are then cast to the included bindings and the
    // LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private FragmentMyinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (ToolbarLightBinding)bindings[3], (TransactionHistoryItemBinding)bindings[4], (LinearLayout)bindings[5], (LayoutIncludeBinding)bindings[1]);
    this.mDirtyFlags = -1L;
    // Registering the child bindings lets their pending state and lifecycle owner follow this
    // parent.
    setContainedBinding(this.mboundView22);
    setContainedBinding(this.mboundView52);
    ((LinearLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[2]).setTag(null);
    // mapBindings uses view tags while scanning, so those tags are cleared here.
    this.mRootView.setTag(null);
    // Stores this binding on the root under that key, so the binding can later be looked up from
    // the view.
    root.setTag(2131362324, this);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the flags rather than OR-ing them, leaving only bit 4 set. That bit triggers the
      // one-time setup in executeBindings.
      this.mDirtyFlags = 4L;
    }
    this.mboundView22.invalidateAll();
    this.mboundView52.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The parent's own flags are checked under the lock first. The children are checked after
      // the lock is released.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView22.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView52.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    int shifted = sState + 110;
    int one = 1;
    // ~x + 2x equals x - 1, so next is sState + 109.
    int next = ~shifted + ((shifted & ~0) << 1);
    sNextState = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 1)
    {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView22.setLifecycleOwner(lifecycleOwner);
      int unreachable = 26 / 0;
    }
    else
    {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView22.setLifecycleOwner(lifecycleOwner);
    }
    int afterToolbar = sState + 62;
    // Adding x | -1 subtracts one, so state is sState + 61.
    int state = (afterToolbar & ~0) + (afterToolbar | 0xffffffff);
    sNextState = state % 128;
    if ((state % 2 == 0 ? 0 : one) != 0)
    {
      this.mboundView52.setLifecycleOwner(lifecycleOwner);
      // Deliberate NullPointerException on the scrambled branch
      int length = ((Object[]) null).length;
      return;
    }
    this.mboundView52.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean notify(int localFieldId, int fieldId)
  {
    int state = sState;
    int mixed = (state & 0x6d) + (state | 0x6d);
    sNextState = mixed % 128;
    int branch = mixed % 2 != 0 ? 47 : 51;
    int zero = 0;
    int one = 1;
    changeFirst:
    {
      // Routing depends only on localFieldId. A value of 0 goes to the first handler, 1 goes to
      // the second, and any other value returns false.
      if (branch != 51)
      {
        ((FragmentMyinfoBinding) null).superHashCode();
        int fieldCheck = localFieldId != 0 ? 84 : 89;
        if (fieldCheck == 89) {
          break changeFirst;
        }
      }
      else if ((localFieldId != 0 ? 5 : 30) == 30)
      {
        break changeFirst;
      }
      int next = sNextState;
      int xor = next ^ 0x1d;
      int doubled = (next & 0x1d | xor) << 1;
      int negated = -xor;
      int sum = (doubled ^ negated) + ((doubled & negated) << 1);
      sState = sum % 128;
      int sumParity = sum % 2;
      int notSecond = localFieldId != 1 ? 1 : 0;
      if (notSecond == 1)
      {
        int current = sState;
        int lowBits = current & 7;
        int cleared = (current | 7) & ~lowBits;
        int doubledLow = -(-(lowBits << 1));
        int lowSum = (cleared ^ doubledLow) + ((cleared & doubledLow) << 1);
        sNextState = lowSum % 128;
        int lowParity = lowSum % 2;
        int latest = sState;
        int finalSum = (latest ^ 0x37) + ((latest & 0x37) << 1);
        sNextState = finalSum % 128;
        if ((finalSum % 2 != 0 ? 0 : one) != 0) {
          return false;
        }
        ((FragmentMyinfoBinding) null).superHashCode();
        return false;
      }
      // For example, notify(1, 0) sets bit 2 and returns true, while notify(1, 5) returns false
      // and leaves the flags unchanged.
      boolean changed = onChangeSecondBinding(fieldId);
      int shifted = sState + 84;
      int adjusted = (shifted & ~0) + (shifted | 0xffffffff);
      sNextState = adjusted % 128;
      int adjustedParity = adjusted % 2;
      return changed;
    }
    boolean changed = onChangeFirstBinding(fieldId);
    int next = sNextState;
    int xor = next & ~0x1d | ~next & 0x1d;
    int carry = (next & 0x1d) << 1;
    int sum = ((xor | carry) << 1) - (carry ^ xor);
    sState = sum % 128;
    if ((sum % 2 != 0 ? 1 : zero) != 1)
    {
      ((FragmentMyinfoBinding) null).superHashCode();
      return changed;
    }
    return changed;
  }
  
  private boolean onChangeFirstBinding(int fieldId)
  {
    // Only fieldId 0 marks the binding dirty. Any other id returns false, so no rebind is
    // requested.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSecondBinding(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are copied and reset in one locked step. A change arriving while binding runs sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Only bit 4 leads to view work here. Bits 1 and 2 are cleared along with the rest.
    if ((dirtyFlags & 4L) != 0L)
    {
      this.mboundView52.setFlag(false);
      // Passes the root view and four fixed booleans to the inset adapter, once per full
      // invalidation.
      ViewBindingAdapters.applyInsets(this.mRootView, false, true, false, false);
    }
    // The child bindings run on every pass, whether or not this binding's own flags were set.
    executeBindingsOn(this.mboundView22);
    executeBindingsOn(this.mboundView52);
  }
  
  private int superHashCode()
  {
    // Calls the superclass hashCode directly.
    return super.hashCode();
  }
}
