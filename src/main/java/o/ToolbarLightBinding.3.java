/*
 * Data binding for a toolbar layout. The static block fills the include and view-id tables, and
 * the constructor maps the root's views into slots and schedules a full bind. Setters record
 * changed fields as bits in mDirtyFlags. executeBindings takes and clears those bits to push
 * insets, name and version into the views, then binds the included toolbar, with the flags always
 * touched under this instance's lock.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends LayoutToolbarLightBinding {
    /**
     * Describes the one included layout for mapBindings; its 12 matches the slot count the
     * constructor passes.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    // Counters that pick the branches of the opaque checks below.
    private static int sFlowState;
    private static final SparseIntArray VIEWS;
    private static int sFlowCounter;
    /**
     * Bit 1 marks a change reported for field 0, bit 2 the name, bit 4 the version and bit 8 a
     * full rebind; it holds -1 only until the constructor sets 8.
     */
    private long mDirtyFlags;
    private final LinearLayout mRoot;

    static {
        sFlowState = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        String[] layouts = new String[1];
        // sFlowCounter has not been assigned yet here, so it is 0 and sum is (0 ^ 31) + 0 = 31,
        // which is odd, so the first branch runs and records the toolbar include at slot 10.
        int counter = sFlowCounter;
        int sum = (counter ^ 0x1f) + ((counter & 0x1f) << 1);
        sFlowState = sum % 128;
        int[] indexes;
        int[] layoutIds;
        if (sum % 2 != 0) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{10};
            layoutIds = new int[1];
        } else {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[1] = 89;
            layoutIds = new int[0];
        }
        layoutIds[0] = 2131558665;
        counter = sFlowCounter;
        sum = (counter ^ 0x2b) + ((counter & 0x2b) << 1);
        sFlowState = sum % 128;
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        // Maps view ids to binding slots 5 to 9 and 11; none of these slots is used by
        // executeBindings.
        VIEWS = new SparseIntArray();
        VIEWS.put(2131362513, 5);
        int state = sFlowState;
        sum = (state ^ 0x19) + ((state & 0x19) << 1);
        sFlowCounter = sum % 128;
        VIEWS.put(2131362526, 6);
        VIEWS.put(2131362497, 7);
        state = sFlowState;
        sum = (state & 0x6d) + (state | 0x6d);
        sFlowCounter = sum % 128;
        VIEWS.put(2131362527, 8);
        VIEWS.put(2131362506, 9);
        state = sFlowState;
        int common = state & 0x69;
        int diff = (state | 0x69) & ~common;
        int doubled = common << 1;
        sum = ((diff | doubled) << 1) - (diff ^ doubled);
        sFlowCounter = sum % 128;
        VIEWS.put(2131362303, 11);
        state = sFlowState;
        sum = (state ^ 0x2e) + ((state & 0x2e) << 1);
        sFlowCounter = (((sum | 0xffffffff) << 1) - ~sum) % 128;
    }

    public ToolbarLightBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root and collects 12 views into an array indexed by the slots from
        // INCLUDES and VIEWS.
        this(component, root, mapBindings(component, root, 12, INCLUDES, VIEWS));
    }

    private ToolbarLightBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (IncludedToolbarBinding) bindings[10], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.includedToolbar);
        this.headerView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        ((ToolbarContentView) bindings[1]).setTag(null);
        this.nameView.setTag(null);
        this.versionView.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            // Starting at 8 makes the first executeBindings apply insets and both texts, since bit
            // 8 lies inside masks 10 and 12.
            this.mDirtyFlags = 8L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override // o.LayoutToolbarLightBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it drops other pending bits, which loses nothing
            // because 8 alone already selects every branch of executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override // o.LayoutToolbarLightBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // o.LayoutToolbarLightBinding
    public final void setName(String name) {
        this.name = name;
        synchronized (this) {
            // Example: with only bit 2 set, executeBindings sees 10 & 2 = 2 and rebinds the name,
            // while 12 & 2 = 0 skips the version.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override // o.LayoutToolbarLightBinding
    public final void setVersion(String version) {
        this.version = version;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override // o.LayoutToolbarLightBinding
    public final void INotificationSideChannel(BindingLifecycleOwner lifecycleOwner) {
        int counter = sFlowCounter;
        int sum = (counter & 0x1b) + (counter | 0x1b);
        sFlowState = sum % 128;
        // Hands the lifecycle owner to the base class and then to the included toolbar, so both
        // bindings use the same owner.
        super.INotificationSideChannel(lifecycleOwner);
        this.includedToolbar.INotificationSideChannel(lifecycleOwner);
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        counter = sFlowCounter;
        int next = ((counter | 0xe) << 1) - (counter ^ 0xe);
        sum = ~next + ((next & ~0) << 1);
        sFlowState = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override // o.LayoutToolbarLightBinding
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = sFlowCounter;
        int sum = (counter ^ 0x63) + ((counter & 0x63) << 1);
        sFlowState = sum % 128;
        if (sum % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Only local field 0 is observed; any other id reports no change.
        if (localFieldId != 0) {
            int next = sFlowState + 57 - 1;
            next = ((next | 0xffffffff) << 1) - ~next;
            sFlowCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return false;
        }
        boolean changed = markDirtyForZero(fieldId);
        counter = sFlowCounter;
        int common = counter & 0x31;
        int mixed = counter ^ 0x31 | common;
        sum = (common & mixed) + (mixed | common);
        sFlowState = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return changed;
    }

    /**
     * Returns true only for property id 0, marking bit 1; that bit lies outside masks 8, 10 and
     * 12, so it only makes the binding report pending work.
     */
    private boolean markDirtyForZero(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // o.LayoutToolbarLightBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.name;
        String str2 = this.version;
        if ((8 & dirtyFlags) != 0) {
            // Insets are applied only on a full bind with bit 8 set; the header and the root get
            // different flag arguments.
            ViewBindingAdapters.applyInsets(this.headerView, true);
            ViewBindingAdapters.applyInsets(this.mRoot, false, true, false, false);
        }
        if ((10 & dirtyFlags) != 0) {
            ((TextBindingAdapters.TextSetter) null).setText(this.nameView, str);
        }
        if ((12 & dirtyFlags) != 0) {
            ((TextBindingAdapters.TextSetter) null).setText(this.versionView, str2);
        }
        // The included toolbar is bound on every pass, whatever bits were set.
        executeBindingsOn(this.includedToolbar);
    }
}
