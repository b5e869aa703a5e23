/*
 * Data binding for a layout holding a FrameLayout root, a ContainerView, a TextView and an
 * included light toolbar binding. The static block registers the included layout and the table
 * that maps view ids to array indexes, which mapBindings uses in the public constructor. The
 * private constructor then takes the toolbar and text view from the mapped array. The constructor,
 * invalidateAll and markDirty set bits in mDirtyFlags under the object lock. executeBindings takes
 * those bits and forwards binding to the toolbar. sSeed and sCounter are stepped by additions mod
 * 128, and their parity picks branches.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.NotificationCompat;

public final class ToolbarLightBinding extends ToolbarLightBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   // Counters stepped by the branch checks in this class.
   private static int sCounter;
   /**
    * Seeded to 1 in the static block, which then drives every later step.
    */
   private static int sSeed;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bit value 1 comes from markDirty and bit value 2 from the constructor and invalidateAll; it
    * is only read or written inside synchronized(this).
    */
   private long mDirtyFlags;

   static {
      sSeed = 1;
      sIncludes = new ViewDataBinding.IncludedLayouts(11);
      String[] layouts = new String[1];
      int seed = sSeed;
      // This expression equals seed + 0x27: from seed 1 it gives 40, which is even, so the first
      // branch runs with index 6 and a one-slot id array.
      int step = (seed & ~0x27 | ~seed & 0x27) - ~((seed & 0x27) << 1) - 1;
      sCounter = step % 128;
      int[] indexes;
      int[] layoutIds;
      if (step % 2 == 0) {
         layouts[0] = "layout_toolbar_light";
         indexes = new int[]{6};
         layoutIds = new int[1];
      } else {
         layouts[0] = "layout_toolbar_light";
         indexes = new int[]{51};
         layoutIds = new int[0];
      }

      // 40 + 47 gives 87 for sSeed; both branches store the same layout id.
      step = sCounter + 47;
      sSeed = step % 128;
      if (step % 2 == 0) {
         layoutIds[0] = 2131558665;
      } else {
         layoutIds[0] = 2131558665;
      }

      sIncludes.layouts[0] = layouts;
      sIncludes.indexes[0] = indexes;
      sIncludes.layoutIds[0] = layoutIds;
      SparseIntArray viewsWithIds = new SparseIntArray();
      seed = sSeed;
      int shifted = (seed ^ 0x17 | seed & 0x17) << 1;
      int negated = -(~seed & 0x17 | seed & ~0x17);
      // This equals seed + 0x17, so 87 gives 110 for sCounter.
      step = ((shifted | negated) << 1) - (negated ^ shifted);
      sCounter = step % 128;
      sViewsWithIds = viewsWithIds;
      sViewsWithIds.put(2131362513, 3);
      sViewsWithIds.put(2131362526, 4);
      // 87 + 9 is 96, which is even, so the else branch maps the id to 5 and index becomes 7.
      step = sSeed + 9;
      sCounter = step % 128;
      int index;
      if (step % 2 != 0) {
         sViewsWithIds.put(2131362557, 3);
         index = 60;
      } else {
         sViewsWithIds.put(2131362557, 5);
         index = 7;
      }

      sViewsWithIds.put(2131362417, index);
      sViewsWithIds.put(2131362301, 8);
      sViewsWithIds.put(2131363223, 9);
      seed = sSeed;
      // This equals seed + 0x2b: 87 + 43 is 130, so sCounter becomes 2.
      step = (seed ^ 0x2b) + ((seed & 0x2b) << 1);
      sCounter = step % 128;
      sViewsWithIds.put(2131362427, 10);
      // 2 + 51 gives 53, which is odd, so the branch below does not run.
      step = sCounter + 52 - 1;
      sSeed = step % 128;
      if (step % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   public ToolbarLightBinding(DataBindingComponent component, View root) {
      // 11 is the total number of view slots, matching the size given to IncludedLayouts.
      this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
   }

   private ToolbarLightBinding(DataBindingComponent component, View root, Object[] views) {
      // Slot 6 is the included toolbar, as registered in sIncludes, and slot 2 is the text view.
      super(component, root, (LayoutToolbarLightBinding)views[6], (TextView)views[2]);
      this.mDirtyFlags = -1L;
      setContainedBinding(this.toolbar);
      ((FrameLayout)views[0]).setTag((Object)null);
      ((ContainerView)views[1]).setTag((Object)null);
      this.textView.setTag((Object)null);
      // Tags the root view with this binding so it can be found from the view later.
      root.setTag(2131362324, this);
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The included binding is invalidated too, so both rebind on the next pass.
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Own dirty bits are checked first under the lock; only when they are clear is the
         // toolbar asked.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      boolean pending;
      if (this.toolbar.hasPendingBindings()) {
         pending = true;
      } else {
         pending = false;
      }

      return pending;
   }

   @Override
   public final void INotificationSideChannel(NotificationCompat owner) {
      int counter = sCounter;
      int masked = counter & 0x61;
      int shifted = (counter ^ 0x61 | masked) << 1;
      int negated = -((counter | 0x61) & ~masked);
      // Both sSeed updates here equal sCounter plus a constant (0x61, then 0x69) mod 128; the
      // owner is passed to both the base class and the toolbar.
      int step = (shifted & negated) + (negated | shifted);
      sSeed = step % 128;
      super.INotificationSideChannel(owner);
      this.toolbar.INotificationSideChannel(owner);
      counter = sCounter;
      masked = counter & 0x69;
      step = ((counter | 0x69) & ~masked) - ~(masked << 1) - 1;
      sSeed = step % 128;
   }

   @Override
   public final boolean notify(int localFieldId, int fieldId) {
      int counter = sCounter;
      int masked = counter & 0x1f;
      int step = ((counter | 0x1f) & ~masked) - ~-(-(masked << 1)) - 1;
      sSeed = step % 128;
      // Field 0 of local object 0 is the only change that marks this binding dirty.
      if (localFieldId == 0) {
         boolean dirty = markDirty(fieldId);
         counter = sCounter;
         step = (counter & ~0x13 | ~counter & 0x13) + ((counter & 0x13) << 1);
         sSeed = step % 128;
         if (step % 2 == 0) {
            ((ToolbarLightBinding) null).hashCode();
         }

         return dirty;
      }

      boolean changed = false;
      int seed = sSeed;
      masked = seed & 0x27;
      // This equals sSeed + 0x27, so changed is true only when sSeed is even.
      step = ((seed | 0x27) & ~masked) - ~-(-(masked << 1)) - 1;
      sCounter = step % 128;
      if (step % 2 != 0) {
         changed = true;
      }

      step = sSeed + 29 - 1 - 1;
      sCounter = step % 128;
      return changed;
   }

   private boolean markDirty(int fieldId) {
      // Any field id except 0 is ignored and reports no change.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshotting and clearing the flags under the lock means a bit set during binding survives
      // for the next pass instead of being wiped.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only bit value 2 triggers the text update; bit value 1 is cleared above but not tested
      // here.
      if ((dirtyFlags & 2L) != 0L) {
         ((BindingAdapters.TextAdapter)null).setText(this.textView, this.textView.getResources().getString(2131952441, 1, 3));
      }

      // The included toolbar binding runs its own pending bindings after this one.
      executeBindingsOn(this.toolbar);
   }
}
