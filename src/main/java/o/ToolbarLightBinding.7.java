/*
 * Binds a LinearLayout-rooted toolbar layout that embeds a nested toolbar binding at slot 10. The
 * constructor takes 13 view slots, clears their tags and marks everything dirty, as invalidateAll
 * also does. Changes from the nested binding reach notify and set dirty bits. executeBindings then
 * consumes those bits under a lock, updates this layout's views and binds the nested toolbar.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarLayoutBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   private static SparseIntArray ID_MAP;
   /**
    * Bit 1 means the nested toolbar changed, and bit 4 means a full rebind. The value is -1 until
    * the constructor stores 4.
    */
   private long mDirtyFlags;
   private final LinearLayout toolbarRoot;

   static {
      INCLUDES = new ViewDataBinding.IncludedLayouts(13);
      // the toolbar layout is included at binding index 10
      INCLUDES.layouts[0] = new String[]{"layout_toolbar_light"};
      INCLUDES.indexes[0] = new int[]{10};
      INCLUDES.layoutIds[0] = new int[]{2131558665};
      // Maps view ids to binding slots 5–9, 11 and 12 for lookup when the bindings array is
      // filled.
      ID_MAP = new SparseIntArray();
      ID_MAP.put(2131362529, 5);
      ID_MAP.put(2131362530, 6);
      ID_MAP.put(2131362557, 7);
      ID_MAP.put(2131362531, 8);
      ID_MAP.put(2131362528, 9);
      ID_MAP.put(2131362303, 11);
      ID_MAP.put(sg.zentanix.sp.R.id.tvSpinnerTxt, 12);
   }

   public ToolbarLightBinding(getWorkEnqueuer bindingComponent, View root) {
      this(bindingComponent, root, cancel(bindingComponent, root, 13, INCLUDES, ID_MAP));
   }

   private ToolbarLightBinding(getWorkEnqueuer bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ToolbarHolder)bindings[10], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      setContainedBinding(this.includedToolbar);
      this.flaggedView.setTag((Object)null);
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.toolbarRoot = rootLayout;
      rootLayout.setTag((Object)null);
      ((ContainerView)bindings[1]).setTag((Object)null);
      this.firstToggledView.setTag((Object)null);
      this.secondToggledView.setTag((Object)null);
      // Stores this binding on the root view under a fixed key.
      root.setTag(2131362324, this);
      // Setting bit 4 under the lock makes the first executeBindings apply everything. The nested
      // toolbar is invalidated too, and a rebind is scheduled.
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      this.includedToolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      this.includedToolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.includedToolbar.hasPendingBindings();
   }

   @Override
   public final void INotificationSideChannel(NotificationCompat owner) {
      super.INotificationSideChannel(owner);
      ViewDataBinding toolbar = this.includedToolbar;
      toolbar.INotificationSideChannel(owner);
   }

   // local field 0 is the included toolbar binding
   @Override
   public final boolean notify(int localFieldId, int fieldId) {
      if (localFieldId == 0) {
         return onChangeToolbar(fieldId);
      }

      return false;
   }

   private boolean onChangeToolbar(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Snapshot and clear the flags under the lock, so changes that arrive during binding set
         // fresh bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int visibility;
      // Bits 2 or 4 hide both toggled views with 8 (View.GONE). For example, after invalidateAll,
      // 4 & 6 = 4, so visibility becomes 8.
      if ((dirtyFlags & 6L) != 0L) {
         visibility = 8;
         if ((dirtyFlags & 6L) != 0L) {
            dirtyFlags |= 8L;
         }
      } else {
         visibility = 0;
      }

      // Only a full rebind (bit 4) sets the flag view and applies insets to the root. A change
      // that sets only bit 1 skips this step and the visibility update, and only rebinds the
      // nested toolbar.
      if ((dirtyFlags & 4L) != 0L) {
         BindingAdapters.setFlag(this.flaggedView, true);
         ViewBindingAdapters.applyInsets(this.toolbarRoot, false, true, false, false);
      }

      if ((dirtyFlags & 6L) != 0L) {
         this.firstToggledView.setVisibility(visibility);
         this.secondToggledView.setVisibility(visibility);
      }

      executeBindingsOn(this.includedToolbar);
   }
}
