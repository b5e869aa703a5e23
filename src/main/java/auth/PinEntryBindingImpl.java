/*
 * Implements data binding for a PIN entry layout. The constructor gets its views from mapBindings,
 * which uses the static include tables and index map. It then registers the toolbar and keyboard
 * include bindings and calls invalidateAll. Setters and include change notifications set bits in
 * dirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, then applies only the work they select before running both include bindings. Bit 1 and bit
 * 2 mark changes to local fields 0 and 1, bit 4 marks a new click listener, and bit 8 marks a full
 * invalidation.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public final class PinEntryBindingImpl extends PinEntryBinding {
	// Rolling counters whose parity picks between the alternative branches below.
	private static int sSlotAlt = 0;
	private static int sSlot = 1;
	/**
	 * Sized 39 to match the slot count passed to mapBindings; only include slots 0 and 1 are
	 * filled, in the static block.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
			39);
	/**
	 * Maps view ids to their slot in the bindings array; it is filled once in the static
	 * initializer and read by mapBindings.
	 */
	private static final SparseIntArray sIndexMap;
	/**
	 * Bit set of pending work; every read and write of it happens under the lock on this binding.
	 */
	private long dirtyFlags;
	/**
	 * Kept from bindings[1] so executeBindings can apply insets to it on a full invalidation.
	 */
	private final InsetLayout mView1;

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 8 alone passes the 0xC listener test and the styling
			// test in executeBindings, and bits 1 and 2 gate nothing there.
			this.dirtyFlags = 8;
		}
		// The includes keep their own dirty state, so they are invalidated separately.
		this.toolbar.invalidateAll();
		this.pinKeyboard.invalidateAll();
		super.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Only the local flags are read under the lock; the includes are then asked outside it.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}

		}
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		if (this.pinKeyboard.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void setClickListener(View.OnClickListener
	                                                           listener) {
		// The field is written before its bit is set, so a rebind that sees bit 4 also reads this
		// listener.
		this.clickListener = listener;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		notifyPropertyChanged(36);

		super.requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleSource owner) {
		int step = sSlot + 10 - 1;
		sSlotAlt = step % 128;
		super.setLifecycleOwner(owner);
		this.toolbar.setLifecycleOwner(owner);
		int c = sSlotAlt;
		int x = (c ^ 0x6c) + ((c & 0x6c) << 1);
		int v = ~x + ((x & ~0) << 1);
		sSlot = v % 128;
		this.pinKeyboard.setLifecycleOwner(owner);
		if (v % 2 == 0) {
			((PinEntryBindingImpl) null).superHashCode();
		}
	}

	@Override
	public final boolean notify(int fieldId, int changeId) {
		int s = sSlot;
		int upper = s | 0x63;
		int shifted = upper << 1;
		int negated = -(~(s & 0x63) & upper);
		int mixed = (shifted & negated) + (negated | shifted);
		sSlotAlt = mixed % 128;
		if (mixed % 2 != 0) {
			((PinEntryBindingImpl) null).superHashCode();
		}
		boolean result = false;
		switch (fieldId) {
			case 0: {
				result = onFirstIncludeChange(changeId);
				int e = sSlot;
				int ans = (e & ~9 | ~e & 9) + ((e & 9) << 1);
				sSlotAlt = ans % 128;
				break;
			}
			default: {
				int p = sSlotAlt;
				int low = p & 0x71;
				int sum = low - ~-(-(p ^ 0x71 | low)) - 1;
				sSlot = sum % 128;
				if (fieldId == 1) {
					result = onSecondIncludeChange(changeId);
					int q = sSlotAlt;
					int both = q & 0x37;
					int left = (q ^ 0x37 | both) << 1;
					int right = -((q | 0x37) & ~both);
					int answer = (left ^ right) + ((right & left) << 1);
					sSlot = answer % 128;
					if (answer % 2 == 0) {
						((PinEntryBindingImpl) null).superHashCode();
					}
				} else {
					int k = sSlotAlt;
					int n = (k & 0x14) + (k | 0x14);
					int ns = ~n + ((n & ~0) << 1);
					sSlot = ns % 128;
					int m = sSlotAlt;
					int xor = m ^ 0x69;
					int carry = (m & 0x69) << 1;
					int total = (xor & carry) + (carry | xor);
					sSlot = total % 128;
					if (total % 2 == 0) {
						((PinEntryBindingImpl) null).superHashCode();
					}
				}
			}
		}

		return result;
	}

	private boolean onFirstIncludeChange(int changeId) {
		boolean bool = false;
		// Only changeId 0 marks the field dirty and returns true; every other id returns false and
		// sets no bit.
		if (changeId == 0) {
			bool = true;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
		}
		return bool;
	}

	private boolean onSecondIncludeChange(int changeId) {
		boolean bool = false;
		if (changeId == 0) {
			bool = true;
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
		}
		return bool;
	}

	@Override
	public final void executeBindings() {
		long l;
		// Copies and clears the flags in one locked step, so changes made during this pass set
		// fresh bits for the next one.
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener listener = this.clickListener;
		// The mask 0xC covers bits 4 and 8. For example, after invalidateAll l is 8, 8 & 0xC is 8,
		// and the current listener (possibly null) is pushed to the keyboard.
		if ((l & 0xC) != 0) {
			this.pinKeyboard.setKeyClickListener(listener);

		}
		// Header styling and insets run only on a full invalidation, not on listener or field
		// changes.
		if ((l & 8) != 0) {
			((DrawableBindings.Adapter) null).setDrawable(headerText, DrawableLoader.load(headerText.getContext(), 2131231096));
			// Context.getColor(int) exists only from API 23, so older devices read the color
			// through Resources.
			ViewAdapters.setTextColor(headerText, Build.VERSION.SDK_INT>= 23 ? headerText.getContext().getColor(2131099763) : headerText.getResources().getColor(2131099763));
			ViewAdapters.applyInsets(mView1, false, true, false, false);
		}
		// Own bindings are applied first, then each include runs its pending bindings.
		executeBindingsOn(this.toolbar);

		executeBindingsOn(this.pinKeyboard);
	}

	public PinEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view and fills a 39-slot array with the tagged views, the
		// views listed in sIndexMap and the include bindings.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sIndexMap));

	}

	private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The include bindings come from slots 19 and 18, the indexes registered for them in
		// sIncludes.
		super(bindingComponent, root,
				((LayoutPinKeyboardBinding) bindings[19]),
				((LayoutToolbarLightBinding) bindings[18]),
				((TextView) bindings[4]),
				((IndicatorView) bindings[25]),
				((IndicatorView) bindings[29]),
				((IndicatorView) bindings[34]),
				((TextView) bindings[28]),
				((TextView) bindings[33]),
				((TextView) bindings[23]),
				((TextView) bindings[38]),
				((TextView) bindings[24]), ((ViewFlipper) bindings[20]));
		int s = sSlot;
		int step = (s & 0x64) + (s | 0x64) + 0 - 1;
		sSlotAlt = step % 128;
		int t = sSlotAlt;
		int sum = (t ^ 0x31) + ((t & 0x31) << 1);
		sSlot = sum % 128;
		// Marks all bits dirty until invalidateAll, called at the end, sets the flags to 8.
		this.dirtyFlags = -1L;
		// Registers each include as contained so it is tied to this binding's lifecycle.
		setContainedBinding(this.pinKeyboard);
		setContainedBinding(this.toolbar);
		// Clears the tags that mapBindings used to find these views.
		this.headerText.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.mView1 = ((InsetLayout) bindings[1]);
		this.mView1.setTag(null);
		((InsetLayout) bindings[2]).setTag(null);
		((InsetLayout) bindings[3]).setTag(null);
		((InsetLayout) bindings[5]).setTag(null);
		((InsetLayout) bindings[6]).setTag(null);
		// Tags the root with this binding so the binding can later be fetched from the view.
		root.setTag(2131362324, this);
		invalidateAll();
	}

	private int superHashCode() {
		return super.hashCode();
	}

	static {
		// Include slot 0 is the toolbar layout placed at bindings index 18; slot 1 below is the
		// keyboard at index 19.
		String[] toolbarLayouts = {"layout_toolbar_light"};
		int[] toolbarIndexes = {18};
		int[] toolbarLayoutIds = {2131558665};
		int p = sSlotAlt;
		int ans = ((p ^ 0x2b | p & 0x2b) << 1) - (~p & 0x2b | p & ~0x2b);
		sSlot = ans % 128;
		sIncludes.layouts[0] = toolbarLayouts;
		sIncludes.indexes[0] = toolbarIndexes;
		sIncludes.layoutIds[0] = toolbarLayoutIds;
		String[] keyboardLayouts = {"layout_pin_keyboard"};
		int[] keyboardIndexes = {19};
		int[] keyboardLayoutIds = {2131558632};
		sIncludes.layouts[1] = keyboardLayouts;
		sIncludes.indexes[1] = keyboardIndexes;
		sIncludes.layoutIds[1] = keyboardLayoutIds;
		// Each put maps a view id to the bindings slot that mapBindings fills for it.
		sIndexMap = new SparseIntArray();
		int s = sSlotAlt;
		int o = s & 0x71;
		int u = (s | 0x71) & ~o;
		int t = o << 1;
		int answer = (u ^ t) + ((u & t) << 1);
		sSlot = answer % 128;

		sIndexMap.put(2131362535, 7);
		sIndexMap.put(2131362523, 8);
		sIndexMap.put(2131362524, 9);
		sIndexMap.put(2131362525, 10);
		sIndexMap.put(2131362517, 11);
		sIndexMap.put(2131362518, 12);
		int g = sSlot + 35;
		sSlotAlt = g % 128;
		sIndexMap.put(2131362519, 13);
		sIndexMap.put(2131362514, 14);
		sIndexMap.put(2131362515, 15);
		sIndexMap.put(2131362516, 16);
		sIndexMap.put(2131362468, 17);
		sIndexMap.put(2131363558, 20);
		sIndexMap.put(2131362291, 21);
		int r = sSlot;
		int h = r & 0x4b;
		int a = (r | 0x4b) & ~h;
		int b = -(-(h << 1));
		int total = ((a | b) << 1) - (a ^ b);
		sSlotAlt = total % 128;
		if (total % 2 != 0) {
			sIndexMap.put(2131362534, 84);
			sIndexMap.put(2131363384, 115);
			sIndexMap.put(sg.zentanix.sp.R.id.tvTriesLeft, 84);
			sIndexMap.put(2131362941, 61);
			sIndexMap.put(2131362306, 5);
			sIndexMap.put(2131362501, 21);
		} else {
			sIndexMap.put(2131362534, 22);
			sIndexMap.put(2131363384, 23);
			sIndexMap.put(sg.zentanix.sp.R.id.tvTriesLeft, 24);
			sIndexMap.put(2131362941, 25);
			sIndexMap.put(2131362306, 26);
			sIndexMap.put(2131362501, 27);
		}
		int c = sSlotAlt;
		int x = ((c | 0x6c) << 1) - (c ^ 0x6c);
		int v = ~x + ((x & ~0) << 1);
		sSlot = v % 128;
		sIndexMap.put(2131363373, 28);
		sIndexMap.put(2131362942, 29);
		sIndexMap.put(2131363339, 30);
		sIndexMap.put(2131362307, 31);
		sIndexMap.put(2131362500, 32);
		sIndexMap.put(2131363374, 33);
		int z = sSlotAlt;
		int y = ((z | 0x7e) << 1) - (z ^ 0x7e);
		int w = ~y + ((y & ~0) << 1);
		sSlot = w % 128;
		if (w % 2 != 0) {
			sIndexMap.put(2131362943, 34);
			sIndexMap.put(2131362309, 35);
			sIndexMap.put(2131362743, 36);
			sIndexMap.put(2131363484, 37);
			sIndexMap.put(2131363420, 38);
		} else {
			sIndexMap.put(2131362943, 125);
			sIndexMap.put(2131362309, 7);
			sIndexMap.put(2131362743, 13);
			sIndexMap.put(2131363484, 65);
			sIndexMap.put(2131363420, 125);
		}
	}
}
