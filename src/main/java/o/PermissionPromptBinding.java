/*
 * Binds a permission prompt layout: mapBindings sorts the root's view tree into 13 slots, and the
 * private constructor takes the root LinearLayout, a PromptContentView, the toolbar binding and a
 * dual-button card binding from them. A long of dirty bits, guarded by synchronizing on this,
 * records what must be rebound; notify sets 0x1 or 0x2, and invalidateAll sets 0x8.
 * executeBindings takes and clears the bits, sets button labels and root insets only for 0x8, then
 * always runs both included bindings. Lifecycle owner, invalidation and pending checks are
 * forwarded to both included bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class PermissionPromptBinding extends PermissionPromptBindingBase {
	/**
	 * Slot 6 receives the toolbar include and slot 7 the dual-button card, each paired with its
	 * layout id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 2–5 and 8–12 of the array mapBindings fills.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mboundView0;
	private long mDirtyFlags;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(13);
		final String[] arrayOfString1 = new String[] { "layout_toolbar_light" };
		final int[] arrayOfInt1 = new int[] { 6 };
		final int[] arrayOfInt2 = new int[] { 2131558665 };
		sIncludes.layouts[0] = arrayOfString1;
		sIncludes.indexes[0] = arrayOfInt1;
		sIncludes.layoutIds[0] = arrayOfInt2;
		final String[] arrayOfString2 = new String[] { "layout_card_dual_button" };
		final int[] arrayOfInt3 = new int[] { 7 };
		final int[] arrayOfInt4 = new int[] { 2131558556 };
		sIncludes.layouts[1] = arrayOfString2;
		sIncludes.indexes[1] = arrayOfInt3;
		sIncludes.layoutIds[1] = arrayOfInt4;
		(sViewsWithIds = new SparseIntArray()).put(2131362511, 2);
		PermissionPromptBinding.sViewsWithIds.put(2131362512, 3);
		PermissionPromptBinding.sViewsWithIds.put(2131362481, 4);
		PermissionPromptBinding.sViewsWithIds.put(2131362558, 5);
		PermissionPromptBinding.sViewsWithIds.put(2131362421, 8);
		PermissionPromptBinding.sViewsWithIds.put(2131362290, 9);
		PermissionPromptBinding.sViewsWithIds.put(2131362713, 10);
		PermissionPromptBinding.sViewsWithIds.put(2131363368, 11);
		PermissionPromptBinding.sViewsWithIds.put(2131363367, 12);
	}

	public PermissionPromptBinding(final DataBindingComponent bindingComponent, final View view) {
		// The 13 matches the slot count used by sIncludes.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 13, PermissionPromptBinding.sIncludes, PermissionPromptBinding.sViewsWithIds));
	}

	private PermissionPromptBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
		super(bindingComponent, view, (LayoutCardDualButtonBinding) array[7], (LayoutToolbarLightBinding) array[6]);
		this.mDirtyFlags = -1L;
		// Registers each included binding with this one as its container.
		this.setContainedBinding(this.buttons);
		this.setContainedBinding(this.toolbar);
		this.mboundView0 = (LinearLayout) array[0];
		// Clears the tags mapBindings used to find these views.
		this.mboundView0.setTag(null);
		((PromptContentView) array[1]).setTag(null);
		// Stores this binding on the root view under a tag key so it can be looked up from the
		// view.
		view.setTag(2131362324, this);
		// Marks everything dirty so the first pass sets the labels and insets.
		this.invalidateAll();
	}

	private boolean onChangeLocalField0(final int n) {
		// Only property id 0 dirties the field; any other id returns false and requests no rebind.
		if (n == 0) {
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
			return true;
		}
		return false;
	}

	private boolean onChangeLocalField1(final int n) {
		if (n == 0) {
		synchronized (this) {
			this.mDirtyFlags |= 0x2;
		}
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
	synchronized (this) {
		// Replaces pending bits with 0x8, the bit executeBindings checks before setting labels.
		this.mDirtyFlags = 8L;
	}
		super.toolbar.invalidateAll();
		super.buttons.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final void INotificationSideChannel(final BindingLifecycleOwner lifecycleOwner) {
		super.INotificationSideChannel(lifecycleOwner);
		super.toolbar.INotificationSideChannel(lifecycleOwner);
		super.buttons.INotificationSideChannel(lifecycleOwner);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) return true;
		}
		// Pending if either included binding still has work, even when this one is clean.
		if (!super.toolbar.hasPendingBindings() && !super.buttons.hasPendingBindings()) return false;
		return true;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0L;
	synchronized (this) {
		// Snapshot then clear under the lock, so a change arriving during binding sets fresh bits
		// for the next pass.
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
	}
		// Example: after a notify of field 0, flags are 0x1, so this block is skipped and only the
		// included bindings run.
		if ((dirtyFlags & 0x8) != 0x0L) {
			final LayoutCardDualButtonBinding buttons = super.buttons;
			this.mRoot.getResources();
			buttons.setPrimaryButtonText("Always allow");
			final LayoutCardDualButtonBinding buttons2 = super.buttons;
			this.mRoot.getResources();
			buttons2.setSecondaryButtonText("Don't Allow");
			ViewBindingAdapters.applyInsets(this.mboundView0, false, true, false, false);
		}
		executeBindingsOn(super.toolbar);
		executeBindingsOn(super.buttons);
	}

	// Routes a change of an observed local field to its dirty flag.
	@Override
	public final boolean notify(final int n, final int n2) {
		// Any index other than 0 or 1 returns false.
		switch (n) {
			case 0: {
				return this.onChangeLocalField0(n2);
			}
			case 1: {
				return this.onChangeLocalField1(n2);
			}
			default: {
				return false;
			}
		}
	}
}
