/*
 * Binds the light-toolbar layout. A static table declares one included toolbar layout and maps
 * view ids to slots in a 13-entry bindings array, and the constructor takes its views from that
 * array. A long of dirty bits records pending work: notify sets bit 0, and
 * INotificationSideChannel$Stub resets the bits to 2. cancelAll takes and clears the bits under
 * the lock, applies insets and the help text when bit 1 is set, then always runs the toolbar step.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LayoutToolbarLightBinding extends LayoutToolbarLightBindingBase {
    // Control-flow state that is updated throughout the class.
    private static int counter = 1;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static int state;

    private static final SparseIntArray viewIdMap;
    // Bit 0: the included toolbar changed, bit 1: everything needs rebinding.
    private long dirtyFlags;

    static {
        // Thirteen slots match the count passed to mapBindings, and the root's one included layout
        // is placed at slot 7.
        includes = new ViewDataBinding.IncludedLayouts(13);
        int i = state + 99;
        counter = i % 128;
        state = (counter + 15) % 128;
        includes.layouts[0] = new String[]{"layout_toolbar_light"};
        includes.indexes[0] = new int[]{7};
        includes.layoutIds[0] = new int[]{2131558665};
        // Maps each view id to its slot in the bindings array that mapBindings fills.
        SparseIntArray sparseIntArray = new SparseIntArray();
        state = (counter + 49) % 128;
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362513, 4);
        sparseIntArray.put(2131362526, 5);
        state = (counter + 23) % 128;
        sparseIntArray.put(2131362557, 6);
        sparseIntArray.put(2131362244, 8);
        int i2 = counter + 79;
        state = i2 % 128;
        int i3;
        if (i2 % 2 == 0) {
            sparseIntArray.put(2131362301, 9);
            sparseIntArray.put(2131362704, 10);
            i3 = 11;
        } else {
            sparseIntArray.put(2131362301, 104);
            sparseIntArray.put(2131362704, 79);
            i3 = 74;
        }
        sparseIntArray.put(2131363324, i3);
        state = (counter + 5) % 128;
        sparseIntArray.put(2131363325, 12);
        state = (counter + 27) % 128;
    }

    public LayoutToolbarLightBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, includes, viewIdMap));
    }

    private LayoutToolbarLightBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to the included ToolbarBinding, the index the static table assigned to
        // the included layout.
        super(dataBindingComponent, root, (HeaderView) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[9], (FrameLayout) bindings[1], (ToolbarBinding) bindings[7], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.container.setTag((Object) null);
        cancel(this.toolbar);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((ContentLayout) bindings[2]).setTag((Object) null);
        this.exposureHelpText.setTag((Object) null);
        root.setTag(2131362324, this);
        // Leaves only bit 1 set, replacing the -1 above, so the first cancelAll rebinds insets and
        // the help text.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        // Dropping a pending bit 0 here loses nothing, because cancelAll runs the toolbar step on
        // every pass.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        // True while any bit is pending here; otherwise the answer comes from the included
        // toolbar's own asInterface.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleOwner) {
        int i = state + 119;
        counter = i % 128;
        super.INotificationSideChannel(lifecycleOwner);
        this.toolbar.INotificationSideChannel(lifecycleOwner);
        if (i % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        int i2 = state + 115;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 62 / 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = state + 25;
        counter = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        // Only local field 0 is watched; any other id returns false and marks nothing dirty.
        if (localFieldId != 0) {
            state = (counter + 9) % 128;
            counter = (state + 77) % 128;
            return false;
        }
        boolean changed = onToolbarChange(fieldId);
        int i2 = counter + 115;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            objArr.hashCode();
        }
        return changed;
    }

    private boolean onToolbarChange(int fieldId) {
        // Field id 0 sets bit 0 and reports a change; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags2;
        // Copying and then zeroing under the lock keeps any bits set during the update for the
        // next pass. Example: after notify(0, 0) the flags are 1, and 1 & 2 is 0, so only the
        // final toolbar step runs.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 2) != 0) {
            BindingAdapters.applyInsets(this.container, false, true, false, false);
            TextView textView = this.exposureHelpText;
            this.exposureHelpText.getResources();
            TextViewBindingAdapter.setText(textView, HtmlText.fromHtml("<u>How are possible exposures determined?</u>", 0));
        }
        INotificationSideChannel(this.toolbar);
    }
}
