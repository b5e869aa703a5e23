/*
 * Binds a 31-slot layout with a root LinearLayout, a ContentFrame, a nested LinearLayout, a header
 * layout and an included light toolbar at slot 10. The base class receives a panel, a badge, four
 * text views and a divider. The static block fills the include table and the id-to-slot map. Its
 * parity tests pick which slots some ids get, so the object array the constructor reads depends on
 * them. The dirty mask works as in the content binding, with bit 4 for the header insets and bit 1
 * for toolbar changes.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Opaque control-flow counters; only their parity is ever tested.
    private static int flowCounter;
    private static int flowState;
    private static SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        flowCounter = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        String[] layouts = {"layout_toolbar_light"};
        int[] indexes = {10};
        int[] layoutIds = {2131558665};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        SparseIntArray array = new SparseIntArray();
        int i = flowCounter;
        int i1 = i & 0x53;
        // i2 equals flowCounter + 0x53. With flowCounter set to 1 just above, that is 84, which is
        // even, so the else branch maps these ids to slots 4 to 7.
        int i2 = i1 - ~(i ^ 0x53 | i1) - 1;
        flowState = i2 % 128;
        int i3;
        if (i2 % 2 != 0) {
            sViewsWithIds = array;
            array.put(2131362527, 2);
            array.put(2131362506, 4);
            array.put(2131362513, 33);
            i3 = 70;
        } else {
            sViewsWithIds = array;
            array.put(2131362527, 4);
            array.put(2131362506, 5);
            array.put(2131362513, 6);
            i3 = 7;
        }
        array.put(2131362526, i3);
        int i4 = flowCounter;
        // i7 is flowCounter + 0x79, here 1 + 121 = 122.
        int i5 = i4 & ~0x79 | ~i4 & 0x79;
        int i6 = -(-((i4 & 0x79) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        flowState = i7 % 128;
        array.put(sg.zentanix.sp.R.id.vDivider, 8);
        array.put(2131363533, 9);
        array.put(sg.zentanix.sp.R.id.tvHeader, 11);
        array.put(2131363234, 12);
        array.put(2131363011, 13);
        int state = flowState;
        // i11 is flowState + 0x1b, here 122 + 27 = 149, so flowCounter becomes 21. That is odd, so
        // the else branch maps the ids to slots 14 to 18.
        int i9 = state & ~0x1b | ~state & 0x1b;
        int i10 = -(-((state & 0x1b) << 1));
        int i11 = (i9 & i10) + (i10 | i9);
        flowCounter = i11 % 128;
        int i12;
        if (i11 % 2 == 0) {
            array.put(2131362284, 30);
            array.put(2131363228, 1);
            array.put(2131363440, 89);
            array.put(2131362302, 46);
            i12 = 1;
        } else {
            array.put(2131362284, 14);
            array.put(2131363228, 15);
            array.put(2131363440, 16);
            array.put(2131362302, 17);
            i12 = 18;
        }
        array.put(2131362105, i12);
        array.put(2131363541, 19);
        array.put(2131363096, 20);
        array.put(sg.zentanix.sp.R.id.ivStateCrest, 21);
        array.put(sg.zentanix.sp.R.id.tvTitle, 22);
        int state1 = flowState;
        // Adding the and and the or of the same operands gives flowState + 13, here 135, so
        // flowCounter becomes 7.
        int i13 = (state1 & 0xd) + (0xd | state1);
        flowCounter = i13 % 128;
        array.put(sg.zentanix.sp.R.id.tvSubTitle, 23);
        array.put(2131363095, 24);
        array.put(2131362252, 25);
        array.put(2131363006, 26);
        array.put(2131363493, 27);
        int i15 = flowCounter;
        // i19 comes to flowCounter + 0x61, here 7 + 97 = 104.
        int i16 = i15 & 0x61;
        int i17 = (i15 ^ 0x61 | i16) << 1;
        int i18 = -((i15 | 0x61) & ~i16);
        int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
        flowState = i19 % 128;
        array.put(2131363556, 28);
        array.put(2131363267, 29);
        array.put(2131363419, 30);
        // flowCounter ends at (104 + 49) % 128 = 25.
        int i21 = flowState + 51 - 1 - 1;
        flowCounter = i21 % 128;
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The array indexes must match the slots mapped above. For example, 15 and 16 come from
        // the else branch traced at the 0x1b step, and 29 and 30 from the puts just before the
        // constructor.
        super(bindingComponent, view, (PanelView) objArr[25], (LayoutToolbarLightBinding) objArr[10], (HeaderLayout) objArr[1], (BadgeView) objArr[26], (com.google.android.material.textview.MaterialTextView) objArr[15], (com.google.android.material.textview.MaterialTextView) objArr[29], (com.google.android.material.textview.MaterialTextView) objArr[30], (com.google.android.material.textview.MaterialTextView) objArr[16], (View) objArr[8]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.includeToolbar);
        ((LinearLayout) objArr[0]).setTag(null);
        ((ContentFrame) objArr[2]).setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        this.headerLayout.setTag(null);
        // Stores this binding on the root view under a resource-id key, so it can be looked up
        // from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        int i = flowCounter;
        // i1 is flowCounter + 0x12 - 1. If flowCounter is still 25 from the static block, that
        // gives 42, which is even.
        int i1 = ((i | 0x12) << 1) - (i ^ 0x12) - 1;
        flowState = i1 % 128;
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        if (i1 % 2 != 0) {
            // always throws ArithmeticException
            int i2 = 51 / 0;
        }
        int i3 = flowCounter;
        int i4 = i3 & ~0x4f | ~i3 & 0x4f;
        int i5 = (i3 & 0x4f) << 1;
        // i6 comes to flowCounter + 0x4f.
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        flowState = i6 % 128;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during binding wait
            // for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 from the constructor or invalidateAll applies the header insets. Bit 1 from a
        // toolbar change does not.
        if ((j & 4) != 0) {
            ViewBindingAdapters.applyInsets(this.headerLayout, false, true, false, false);
        }
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 4 alone, dropping a pending bit 1.
            this.mDirtyFlags = 4;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludeToolbar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean notify(int i, int i2) {
        // If flowCounter is still 25, i3 is 128, which is even, and flowState becomes 0.
        int i3 = flowCounter + 103;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            // always throws ArithmeticException
            int i4 = 14 / 0;
        }
        // Field id 0 is the included toolbar. Its change is recorded by onChangeIncludeToolbar.
        if (i == 0) {
            boolean changed = onChangeIncludeToolbar(i2);
            int state = flowState;
            // i7 comes to flowState + 0x3b, because i5 is a subset of i6.
            int i5 = state & 0x3b;
            int i6 = state ^ 0x3b | i5;
            int i7 = (i5 & i6) + (i6 | i5);
            flowCounter = i7 % 128;
            return changed;
        }
        int i8 = flowCounter;
        // i11 comes to flowCounter + 1.
        int i9 = i8 ^ 1;
        int i10 = -(-((i8 & 1) << 1));
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        flowState = i11 % 128;
        // Any non-zero local field id reports that no change was handled.
        return false;
    }
}
