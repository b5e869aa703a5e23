/*
 * Binds a root LinearLayout, a switch button, an icon, a title, a subtitle and an included toolbar
 * layout with Android data binding. Static setup records where the include and the id-only views
 * sit in an 11-slot bindings array, and the constructor casts those slots into base fields and
 * requests a first full rebind. Setters and field callbacks set bits in mDirtyFlags under the
 * object lock, and executeBindings reads and clears those bits to choose which views to refresh,
 * then runs the included binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends DataBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static SparseIntArray sViewsWithIds;
   // Counters mixed into opaque branch conditions throughout this class
   private static int sFlagA = 1;
   private static int sFlagB;
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;

   static {
      // The 11 slots match the 11 passed to mapBindings; the constructor and the id table use
      // indexes 0 to 10.
      sIncludes = new ViewDataBinding.IncludedLayouts(11);
      int flag = sFlagB;
      int left = (flag ^ 63 | flag & 63) << 1;
      int right = -(~flag & 63 | flag & ~63);
      int mixed = (left & right) + (right | left);
      sFlagA = mixed % 128;
      int parity = mixed % 2;
      String[] layouts = new String[]{"layout_toolbar_light"};
      int[] indexes = new int[1];
      int flag2 = sFlagB;
      int both = flag2 & 83;
      // mixed2 reduces to flag2 + 83, and sFlagB is still 0 here, so it is 83, which is odd; the
      // else branch then maps the include to slot 9, the slot the constructor reads as
      // toolbarBinding.
      int mixed2 = both - ~(flag2 ^ 83 | both) - 1;
      sFlagA = mixed2 % 128;
      int[] layoutIds;
      if (mixed2 % 2 == 0) {
         indexes[0] = 84;
         layoutIds = new int[0];
         layoutIds[1] = 2131558665;
      } else {
         indexes[0] = 9;
         layoutIds = new int[]{2131558665};
      }
      // Registers the include under the root view at index 0: its layout name, the bindings slot
      // it fills and its layout resource.
      sIncludes.layouts[0] = layouts;
      sIncludes.indexes[0] = indexes;
      sIncludes.layoutIds[0] = layoutIds;
      SparseIntArray viewsWithIds = new SparseIntArray();
      int flag3 = sFlagA;
      int both3 = flag3 & 19;
      int either3 = flag3 ^ 19 | both3;
      int mixed3 = (both3 & either3) + (either3 | both3);
      sFlagB = mixed3 % 128;
      int firstIndex;
      if (mixed3 % 2 == 0) {
         sViewsWithIds = viewsWithIds;
         firstIndex = 6;
      } else {
         sViewsWithIds = viewsWithIds;
         firstIndex = 50;
      }
      viewsWithIds.put(2131362513, firstIndex);
      viewsWithIds.put(2131362526, 7);
      viewsWithIds.put(2131362497, 8);
      int flag4 = sFlagB;
      int mixed4 = (flag4 ^ 125) + ((flag4 & 125) << 1);
      sFlagA = mixed4 % 128;
      int parity4 = mixed4 % 2;
      viewsWithIds.put(2131362301, 10);
      int flag5 = sFlagA;
      int mixed5 = ((flag5 | 23) << 1) - (flag5 ^ 23);
      sFlagB = mixed5 % 128;
      if (mixed5 % 2 != 0) {
         int length = ((Object[])null).length;
      }
   }

   public ToolbarLightBinding(DataBindingComponent component, View root) {
      // mapBindings walks the view tree once and fills an 11-element array from the include and id
      // tables built above.
      this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
   }

   private ToolbarLightBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 5, 9, 2, 3 and 4 become the base class's switch, included binding, icon, title and
      // subtitle; slot 1 only has its tag cleared.
      super(component, root, (Button)bindings[5], (LayoutToolbarLightBinding)bindings[9], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
      this.themeSwitch.setTag(null);
      this.setContainedBinding(this.toolbarBinding);
      this.iconView.setTag(null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      ((TitleLayout)bindings[1]).setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      // Tagging the root with this binding lets the data binding library find it from the view
      // later.
      root.setTag(2131362324, this);
      synchronized(this) {
         // Bit 4 marks a full refresh and is the only bit that makes executeBindings bind the
         // switch and root state.
         this.mDirtyFlags = 4L;
      }

      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // This binding's own pending bits win; otherwise the included toolbar binding answers.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.toolbarBinding.hasPendingBindings();
   }

   @Override
   public final void setChecked(Boolean checked) {
      this.checked = checked;
      synchronized(this) {
         // Bit 2 marks checked as changed; executeBindings tests it through mask 6, which also
         // covers the full-refresh bit 4.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(59);
      super.requestRebind();
   }

   @Override
   public final void setItem(Item item) {
      int flag = sFlagA;
      int left = (flag ^ 115 | flag & 115) << 1;
      int right = -(~flag & 115 | flag & ~115);
      int mixed = ((left | right) << 1) - (right ^ left);
      sFlagB = mixed % 128;
      if (mixed % 2 != 0) {
         super.setItem(item);
         this.toolbarBinding.setItem(item);
         int trap = 7 / 0;
         return;
      }

      // The same item goes to the base binding and to the included toolbar binding, so both
      // layouts show it.
      super.setItem(item);
      this.toolbarBinding.setItem(item);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId) {
      int flag = sFlagB;
      int left = (flag ^ 95 | flag & 95) << 1;
      int right = -(~flag & 95 | flag & ~95);
      int mixed = (left & right) + (right | left);
      sFlagA = mixed % 128;
      if (mixed % 2 == 0) {
         ((ToolbarLightBinding)null).superHashCode();
      }

      // Only local field 0 is observed here; any other id reports no change.
      if (localFieldId == 0) {
         boolean changed = this.setFlag(fieldId);
         int flag2 = sFlagA;
         int mixed2 = (flag2 ^ 107) + ((flag2 & 107) << 1);
         sFlagB = mixed2 % 128;
         if (mixed2 % 2 != 0) {
            int trap = 46 / 0;
         }

         return changed;
      }

      int flag3 = sFlagB;
      int mixed3 = (flag3 ^ 71) + ((flag3 & 71) << 1);
      sFlagA = mixed3 % 128;
      int parity = mixed3 % 2;
      return false;
   }

   /**
    * Only field id 0 counts as a change and sets bit 1; bit 1 alone refreshes none of this
    * binding's own views, and only the included binding runs.
    */
   private boolean setFlag(int fieldId) {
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
      synchronized(this) {
         // Copying and clearing the bits under the lock means a change made during binding sets
         // fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean checked = this.checked;
      long checkedFlags = dirtyFlags & 6L;
      Drawable icon = null;
      String titleText;
      String subtitleText;
      if (checkedFlags != 0L) {
         boolean enabled;
         if (checked == null) {
            enabled = false;
         } else {
            enabled = checked;
         }

         if (checkedFlags != 0L) {
            if (enabled) {
               dirtyFlags = dirtyFlags | 16L | 64L | 256L;
            } else {
               dirtyFlags = dirtyFlags | 8L | 32L | 128L;
            }
         }

         // A null checked binds as false; enabled picks one of two drawables and one of two
         // strings each for the subtitle and the title.
         icon = DrawableResolver.resolve(this.iconView.getContext(), enabled ? 2131230932 : 2131231249);
         subtitleText = this.subtitleView.getResources().getString(enabled ? 2131952251 : 2131952699);
         Resources resources;
         int titleRes;
         if (enabled) {
            resources = this.titleView.getResources();
            titleRes = 2131952252;
         } else {
            resources = this.titleView.getResources();
            titleRes = 2131952700;
         }

         titleText = resources.getString(titleRes);
      } else {
         titleText = null;
         subtitleText = null;
      }

      // Only a full refresh rebinds the switch and root state, with fixed arguments.
      if ((dirtyFlags & 4L) != 0L) {
         BindingUtils.bindState(this.themeSwitch, true);
         BindingUtils.bindState(this.mboundView0, false, true, false, false);
      }

      if ((dirtyFlags & 6L) != 0L) {
         // Runs in the same cases that computed the icon and texts above: a checked change or a
         // full refresh.
         this.iconView.setImageDrawable(icon);
         ((TextBindings.TextViewBindingAdapter)null).setText(this.titleView, titleText);
         ((TextBindings.TextViewBindingAdapter)null).setText(this.subtitleView, subtitleText);
      }

      // The included toolbar binding is executed on every pass, whatever bits were set.
      executeBindingsOn(this.toolbarBinding);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
