/*
 * Concrete data binding for a light toolbar layout. The static block builds the include table and
 * the view-id-to-slot map. The public constructor passes both to mapBindings, which fills an
 * 11-slot view array that the private constructor unpacks into fields. Setters and invalidateAll
 * record which parts are stale as bits in dirtyFlags and request a rebind. executeBindings later
 * consumes those bits, updates the views and then binds the included toolbar. The included binding
 * shares this binding's lifecycle owner and its pending state.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LayoutToolbarLightBinding extends TitleBinding {
    /**
     * Describes the one included layout: which parent slot contains it and which slot its binding
     * occupies.
     */
    private static final ViewDataBinding.IncludedLayouts bindingMap;
    // State for the control-flow checks; several branches throw depending on its parity.
    private static int seed;
    private static int counter;
    /**
     * Maps view ids to slots in the bindings array, for views found by id rather than by tag.
     */
    private static final SparseIntArray viewIdToIndex;
    /**
     * Bit 1 means local field 0 changed, bit 2 means the title changed, and bit 4 means a full
     * rebind. The initial -1 marks every bit dirty.
     */
    private long dirtyFlags = -1;
    private final LinearLayout toolbar;

    static {
        counter = 1;
        // The size 11 matches the slot count passed to mapBindings in the public constructor.
        bindingMap = new ViewDataBinding.IncludedLayouts(11);
        int one = 1;
        String[] layouts = new String[1];
        int current = counter;
        int common = current & 0x6f;
        int next = ((current | 0x6f) & ~common) - ~(common << 1) - 1;
        seed = next % 128;
        int nextParity = next % 2;
        layouts[0] = "layout_toolbar_light";
        // The included toolbar's binding is stored at slot 9, which the private constructor casts
        // to ToolbarBinding.
        int[] indexes = {9};
        int[] layoutIds = new int[1];
        int state = seed;
        int low = state & 0xf;
        int mixed = state ^ 0xf | low;
        int sum = (low ^ mixed) + ((mixed & low) << 1);
        counter = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) != 1) {
            layoutIds[1] = 2131558665;
        } else {
            layoutIds[0] = 2131558665;
        }
        // Index 0 is the root slot, so the include sits directly inside the root view.
        bindingMap.layouts[0] = layouts;
        bindingMap.indexes[0] = indexes;
        bindingMap.layoutIds[0] = layoutIds;
        viewIdToIndex = new SparseIntArray();
        // Slots 4 to 10 are filled here, but the constructor reads only slots 0, 1, 2, 3 and 9.
        viewIdToIndex.put(2131362529, 4);
        int step = seed + 115;
        counter = step % 128;
        int stepParity = step % 2;
        viewIdToIndex.put(2131362530, 5);
        viewIdToIndex.put(2131362557, 6);
        int value = seed;
        int flipped = value ^ 0x61;
        int combined = ((value & 0x61 | flipped) << 1) - flipped;
        counter = combined % 128;
        int lastIndex;
        if ((combined % 2 == 0 ? 1 : 0) != 0) {
            viewIdToIndex.put(2131362531, 119);
            viewIdToIndex.put(2131362528, 61);
            lastIndex = 81;
        } else {
            viewIdToIndex.put(2131362531, 7);
            viewIdToIndex.put(2131362528, 8);
            lastIndex = 10;
        }
        viewIdToIndex.put(2131362303, lastIndex);
        int end = counter + 32 - 1;
        seed = end % 128;
        if ((end % 2 == 0 ? 0 : one) != 0) {
            try {
                ((LayoutToolbarLightBinding) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, bindingMap, viewIdToIndex));
    }

    private LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the included toolbar binding, slot 2 is the icon and slot 3 is the subtitle
        // text; slot 0 is the root LinearLayout.
        super(bindingComponent, root, (ToolbarBinding) bindings[9], (ImageView) bindings[2], (TextView) bindings[3]);
        // Registers the include as a child so that its pending bindings and lifecycle are handled
        // through this binding.
        setContainedBinding(this.includedBinding);
        this.iconView.setTag(null);
        this.toolbar = (LinearLayout) bindings[0];
        this.toolbar.setTag(null);
        ((CustomView) bindings[1]).setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        root.setTag(2131362324, this);
        synchronized (this) {
            // Setting only the full-rebind bit makes the first executeBindings apply the static
            // view flags and the title.
            this.dirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        // The field is written before the dirty bit is set, so any rebind that sees bit 2 reads
        // the new title.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner owner) {
        int state = seed;
        int common = state & 0x4b;
        int either = state | 0x4b;
        int sum = (common & either) + (either | common);
        counter = sum % 128;
        int even = sum % 2 == 0 ? 1 : 0;
        if (even != 1) {
            super.setLifecycleOwner(owner);
            ViewDataBinding included = this.includedBinding;
            included.setLifecycleOwner(owner);
            return;
        }
        super.setLifecycleOwner(owner);
        ViewDataBinding included = this.includedBinding;
        included.setLifecycleOwner(owner);
        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean notify(int whichObservable, int _localFieldId) {
        int start = seed + 58 - 1;
        counter = start % 128;
        int startParity = start % 2;
        if ((whichObservable != 0 ? 1 : 0) != 1) {
            boolean changed = updateFlag(_localFieldId);
            int state = seed;
            int sum = (state & 0x19) + (state | 0x19);
            counter = sum % 128;
            if ((sum % 2 == 0 ? 92 : 9) != 92) {
                return changed;
            }
            int quotient = 97 / 0;
            return changed;
        }
        int step = seed + 41 - 1;
        int shifted = ((step | 0xffffffff) << 1) - ~step;
        counter = shifted % 128;
        int shiftedParity = shifted % 2;
        int current = seed;
        int total = (current & 0x7d) + (current | 0x7d);
        counter = total % 128;
        int totalParity = total % 2;
        return false;
    }

    /**
     * Local field 0 sets bit 1 and returns true. Any other id leaves the flags unchanged.
     */
    private boolean updateFlag(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so a setTitle that runs during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String boundTitle = this.title;
        // This runs only on a full invalidate. For example, after setTitle("A") dirty is 2, 2 & 4
        // is 0, and these adapters are skipped.
        if ((dirty & 4) != 0) {
            ViewBindingAdapters.applyFlag(this.iconView, true);
            ViewBindingAdapters.applyFlags(this.toolbar, false, true, false, false);
        }
        // This matches the title bit or the full-rebind bit. With dirty 2, 2 & 6 is 2, so the
        // subtitle view shows "A".
        if ((dirty & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, boundTitle);
        }
        executeBindingsOn(this.includedBinding);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
