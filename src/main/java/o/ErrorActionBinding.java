/*
 * Binds an error screen with an action button and an included light toolbar. The static block maps
 * view ids to slots in an 11-entry array and describes the toolbar include. The constructors turn
 * the mapped views into the button and toolbar fields, and keep the root LinearLayout for inset
 * handling. A lock-guarded dirty bitmask, set by invalidateAll and by toolbar changes reported
 * through notify, is consumed by executeBindings, which insets the root and then executes the
 * toolbar's bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ErrorActionBinding extends BaseErrorActionBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   // Scrambled counters; they only choose between equal branches and branches that fail on purpose.
   private static int sStateA = 1;
   private static int sStateB;
   private static final SparseIntArray sViewIds;
   private long mDirtyFlags;
   /**
    * Root view kept here rather than in the base class, because executeBindings applies insets to
    * it.
    */
   private final LinearLayout mRoot;

   static {
      // The count 11 must match the size passed to mapBindings in the public constructor.
      sIncludes = new ViewDataBinding.IncludedLayouts(11);
      String[] layouts = new String[1];
      int state = sStateB;
      int next = (state & 99) + (state | 99);
      sStateA = next % 128;
      int[] indexes;
      int[] layoutIds;
      // From B=0, (0 & 99) + (0 | 99) = 99, which is odd, so the include takes slot 5 and a
      // one-element layoutIds array, which the next assignment needs; slot 5 is the slot the
      // constructor casts to the toolbar binding.
      if (next % 2 != 0) {
         layouts[0] = "layout_toolbar_light";
         indexes = new int[]{5};
         layoutIds = new int[1];
      } else {
         layouts[0] = "layout_toolbar_light";
         indexes = new int[]{4};
         layoutIds = new int[0];
      }

      layoutIds[0] = 2131558665;
      sIncludes.layouts[0] = layouts;
      sIncludes.indexes[0] = indexes;
      sIncludes.layoutIds[0] = layoutIds;
      SparseIntArray viewIds = new SparseIntArray();
      state = sStateA;
      int low = state & 57;
      next = low + (state ^ 57 | low);
      sStateB = next % 128;
      sViewIds = viewIds;
      sViewIds.put(2131362529, 2);
      sViewIds.put(2131362530, 3);
      state = sStateB;
      low = state & 107;
      int mixed = state ^ 107 | low;
      next = (low & mixed) + (mixed | low);
      sStateA = next % 128;
      int index;
      // Traced onward, B becomes 28 and next = 8 + 127 = 135, which is odd, so this branch uses
      // slots 4 and 6.
      if (next % 2 != 0) {
         sViewIds.put(2131362557, 4);
         index = 6;
      } else {
         sViewIds.put(2131362557, 5);
         index = 69;
      }

      sViewIds.put(2131362299, index);
      sViewIds.put(R.id.ivError, 7);
      sViewIds.put(2131363305, 8);
      state = sStateB;
      mixed = state & ~27 | ~state & 27;
      int carry = -(-((state & 27) << 1));
      next = (mixed ^ carry) + ((carry & mixed) << 1);
      sStateA = next % 128;
      sViewIds.put(2131363304, 9);
      sViewIds.put(R.id.btnAction, 10);
      state = sStateA;
      low = state & 75;
      mixed = -(-(state ^ 75 | low));
      next = (low & mixed) + (mixed | low);
      sStateB = next % 128;
   }

   public ErrorActionBinding(DataBindingComponent component, View root) {
      // The view tree is mapped once into 11 slots, and the private constructor consumes that
      // array.
      this(component, root, mapBindings(component, root, 11, sIncludes, sViewIds));
   }

   private ErrorActionBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slot 10 must hold the Button and slot 5 the toolbar binding; changing either index in the
      // static block breaks these casts.
      super(component, root, (Button)bindings[10], (LayoutToolbarLightBinding)bindings[5]);
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.toolbarBinding);
      this.mRoot = (LinearLayout)bindings[0];
      this.mRoot.setTag((Object)null);
      ((ContentLayout)bindings[1]).setTag((Object)null);
      root.setTag(2131362324, this);
      synchronized(this) {
         // The full-refresh bit ensures the first executeBindings applies the root insets.
         this.mDirtyFlags = 2L;
      }

      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // The binding is dirty when its own flags are nonzero; otherwise it defers to the toolbar
      // binding.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.toolbarBinding.hasPendingBindings();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      int state = sStateB;
      int mixed = state | 43;
      int next = (mixed << 1) - ~-(~(state & 43) & mixed) - 1;
      sStateA = next % 128;
      // The owner is passed on to the toolbar binding, so its observers follow the same lifecycle.
      super.setLifecycleOwner(owner);
      this.toolbarBinding.setLifecycleOwner(owner);
      state = sStateA;
      next = (state ^ 15) + ((state & 15) << 1);
      sStateB = next % 128;
   }

   @Override
   public final boolean notify(int localFieldId, int fieldId) {
      int state = sStateB;
      int low = state & 61;
      int shifted = (state ^ 61 | low) << 1;
      int negated = -((state | 61) & ~low);
      int next = ((shifted | negated) << 1) - (negated ^ shifted);
      sStateA = next % 128;
      if (next % 2 == 0) {
         // throws ArithmeticException
         int failure = 17 / 0;
      }

      // Field ids other than 0 belong to nothing this binding observes, so they yield false.
      if (localFieldId != 0) {
         state = sStateB;
         low = state & 55;
         shifted = (state ^ 55 | low) << 1;
         negated = -((state | 55) & ~low);
         next = (shifted ^ negated) + ((negated & shifted) << 1);
         sStateA = next % 128;
         state = sStateB;
         next = ((state ^ 125 | state & 125) << 1) - (~state & 125 | state & ~125);
         sStateA = next % 128;
         if (next % 2 != 0) {
            return false;
         }

         // throws NullPointerException
         int length = ((Object[])null).length;
         return false;
      }

      boolean changed = this.onChangeToolbar(fieldId);
      next = sStateB + 55;
      sStateA = next % 128;
      if (next % 2 != 0) {
         return changed;
      }

      // throws NullPointerException
      ((ErrorActionBinding)null).superHashCode();
      return changed;
   }

   private boolean onChangeToolbar(int fieldId) {
      // Only the toolbar's field 0 marks this binding dirty, setting bit value 1.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are taken and reset under the lock that the invalidation paths also use.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only the full-refresh bit re-applies the root's insets.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.applyInsets(this.mRoot, false, true, false, false);
      }

      executeBindingsOn(this.toolbarBinding);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
