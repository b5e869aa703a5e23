/*
 * Binds a check-in nickname screen layout: the static block builds a table from view ids to slots
 * in a 19-entry array, and describes one included light toolbar layout. The public constructor has
 * mapBindings fill that array from the root view, and the private one casts the slots into the
 * base class fields. It also attaches the toolbar's binding as a child. A lock-guarded dirty
 * bitmask links invalidateAll, notify and hasPendingBindings to executeBindings, which applies
 * window insets to the action button and root layout and then runs the toolbar's bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class CheckInNicknameBinding extends BaseCheckInNicknameBinding {
   /**
    * Describes the single included layout: its name, the slot it fills in the bindings array, and
    * its layout id.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   // Scrambled counters; they only choose between equal branches and branches that fail on purpose.
   private static int sStateA = 1;
   private static SparseIntArray sViewIds;
   private static int sStateB;
   private long mDirtyFlags;

   static {
      // The 19 here must equal the slot count given to mapBindings, or the included layout is
      // indexed against an array of a different size.
      sIncludes = new ViewDataBinding.IncludedLayouts(19);
      String[] layouts = {"layout_toolbar_light"};
      int[] indexes = new int[1];
      int state = sStateB + 60;
      int next = (state & ~0) + (state | 0xffffffff);
      sStateA = next % 128;
      int[] layoutIds;
      // With the starting counters (A=1, B=0), 60 + (60 | -1) = 60 - 1 = 59, which is odd, so the
      // include goes to slot 4, the slot the constructor casts to the toolbar binding.
      if (next % 2 != 0) {
         indexes[0] = 4;
         layoutIds = new int[]{2131558665};
      } else {
         indexes[0] = 2;
         layoutIds = new int[]{2131558665};
      }

      sIncludes.layouts[0] = layouts;
      sIncludes.indexes[0] = indexes;
      sIncludes.layoutIds[0] = layoutIds;
      SparseIntArray viewIds = new SparseIntArray();
      state = sStateB;
      int shifted = ((state | 70) << 1) - (state ^ 70);
      next = ~shifted + ((shifted & ~0) << 1);
      sStateA = next % 128;
      // From B=0, shifted is 140 - 70 = 70 and next is -71 + 140 = 69, which is odd, so this first
      // branch runs.
      if (next % 2 != 0) {
         sViewIds = viewIds;
         viewIds.put(2131362455, 2);
         viewIds.put(2131362454, 3);
         viewIds.put(2131363253, 5);
      } else {
         sViewIds = viewIds;
         viewIds.put(2131362455, 2);
         viewIds.put(2131362454, 3);
         viewIds.put(2131363253, 2);
      }

      viewIds.put(2131362285, 6);
      viewIds.put(R.id.ivClearName, 7);
      viewIds.put(R.id.etName, 8);
      state = sStateB;
      next = ((state | 117) << 1) - (state ^ 117);
      sStateA = next % 128;
      int index;
      // Here next is 234 - 117 = 117, which is odd, so the else branch assigns slots 10, 11 and
      // 12, the slots the constructor casts to the section view, image view and text view.
      if (next % 2 == 0) {
         viewIds.put(2131362426, 9);
         viewIds.put(2131362246, 124);
         viewIds.put(2131362688, 112);
         index = 55;
      } else {
         viewIds.put(2131362426, 9);
         viewIds.put(2131362246, 10);
         viewIds.put(2131362688, 11);
         index = 12;
      }

      viewIds.put(2131363254, index);
      state = sStateA;
      int mixed = state | 115;
      next = (mixed << 1) - ~-(~(state & 115) & mixed) - 1;
      sStateB = next % 128;
      viewIds.put(2131362572, 13);
      viewIds.put(R.id.tvCheckInNickName, 14);
      viewIds.put(R.id.cvCheckInNickname, 15);
      state = sStateB;
      next = (state ^ 93) - ~-(-((state & 93) << 1)) - 1;
      sStateA = next % 128;
      viewIds.put(2131363183, 16);
      viewIds.put(R.id.etNickname, 17);
      viewIds.put(2131362243, 18);
      next = sStateA + 68 - 0 - 1;
      sStateB = next % 128;
      // Traced from the starting values, next is 69 + 68 - 1 = 136, which is even, so class
      // loading goes past this throw.
      if (next % 2 != 0) {
         // throws NullPointerException
         ((CheckInNicknameBinding)null).superHashCode();
      }
   }

   public CheckInNicknameBinding(DataBindingComponent component, View root) {
      // mapBindings walks the view tree and puts each view into the slot sViewIds or sIncludes
      // gives it.
      this(component, root, mapBindings(component, root, 19, sIncludes, sViewIds));
   }

   private CheckInNicknameBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Each index here must match the slot given in the static block; a mismatch hands a field
      // the wrong view or throws ClassCastException.
      super(component, root, (Button)bindings[1], (ContentLayout)bindings[0], (SectionView)bindings[10], (com.google.android.material.card.MaterialCardView)bindings[6], (SectionLayout)bindings[13], (LayoutToolbarLightBinding)bindings[4], (ImageView)bindings[11], (com.google.android.material.textfield.TextInputEditText)bindings[8], (com.google.android.material.textfield.TextInputEditText)bindings[17], (TextView)bindings[12]);
      // Bit value 2 requests a full refresh and bit value 1 records a toolbar change; setting 2
      // makes the first executeBindings apply the insets.
      this.mDirtyFlags = -1L;
      this.actionButton.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.setContainedBinding(this.toolbarBinding);
      // Stores this binding on the root view under a resource-id key, so the binding can later be
      // found from the view.
      root.setTag(2131362324, this);
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The toolbar binding is invalidated as well, because executeBindings only reaches it
      // through executeBindingsOn; requestRebind then schedules a pass.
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
      // Reports pending work while any own dirty bit is set; otherwise the answer comes from the
      // contained toolbar binding.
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
      int low = state & 75;
      int next = low - ~(state ^ 75 | low) - 1;
      sStateA = next % 128;
      if (next % 2 == 0) {
         super.setLifecycleOwner(owner);
         this.toolbarBinding.setLifecycleOwner(owner);
         // throws NullPointerException
         ((CheckInNicknameBinding)null).superHashCode();
         return;
      }

      super.setLifecycleOwner(owner);
      this.toolbarBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean notify(int localFieldId, int fieldId) {
      int state = sStateA;
      int shifted = (state ^ 111 | state & 111) << 1;
      int negated = -(~state & 111 | state & ~111);
      int next = (shifted & negated) + (negated | shifted);
      sStateB = next % 128;
      // Only local field 0, the toolbar, is handled; any other id records nothing.
      if (localFieldId != 0) {
         state = sStateB;
         next = (state ^ 43) - ~-(-((state & 43) << 1)) - 1;
         sStateA = next % 128;
         state = sStateA;
         shifted = (state | 73) << 1;
         negated = -(~state & 73 | state & ~73);
         next = (shifted & negated) + (negated | shifted);
         sStateB = next % 128;
         if (next % 2 == 0) {
            return false;
         }

         // throws ArithmeticException
         int failure = 2 / 0;
         return false;
      }

      boolean changed = this.onChangeToolbar(fieldId);
      state = sStateA;
      next = (state & 68) + (state | 68) - 1;
      sStateB = next % 128;
      if (next % 2 != 0) {
         // throws NullPointerException
         int length = ((Object[])null).length;
         return changed;
      }

      return changed;
   }

   /**
    * A fieldId of 0 sets dirty bit 1 and returns true to say a rebind is needed; any other id
    * leaves the flags unchanged and returns false.
    */
   private boolean onChangeToolbar(int fieldId) {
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
      // The flags are read and cleared in one locked step, so a change that arrives during the
      // pass sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Insets are applied only on a full refresh, so a toolbar-only change (bit 1) skips them.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.applySingleInset(this.actionButton, true);
         ViewBindingAdapters.applyInsets(this.rootLayout, false, true, false, false);
      }

      // The contained toolbar binding runs its own pending bindings after this binding's.
      executeBindingsOn(this.toolbarBinding);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
