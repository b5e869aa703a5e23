/*
 * Binds a light toolbar layout made of a title view, a subtitle view, an inset-aware content view
 * and one nested included layout. Setters and change notifications set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * step, updates only the views whose bits are set, then runs the included layout's bindings. Bit 1
 * marks a change reported by notify, 2 the title, 4 the subtitle, and 8 a full invalidation set by
 * the constructor and invalidateAll.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarLightBindingBase {
    // Scratch counters; their parity picks between the branches below.
    private static int sIdx = 0;
    private static int sTemp = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarContentView mBoundView1;
    private long mDirtyFlags = -1;

    static {
        // Eight binding slots, matching the count mapBindings receives in the public constructor;
        // slot 0, the root, declares one include of layout_toolbar_light.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        int i = sTemp + 26 - 1;
        sIdx = i % 128;
        int i1 = i % 2;
        String[] strArr = new String[1];
        strArr[0] = "layout_toolbar_light";
        int[] iArr = new int[1];
        int idx = sIdx;
        int i2 = idx & 79;
        int i3 = i2 + (idx ^ 79 | i2);
        sTemp = i3 % 128;
        int[] iArr2;
        int i4;
        if ((i3 % 2 == 0 ? 88 : 69) != 88) {
            iArr[0] = 7;
            iArr2 = new int[1];
            i4 = 0;
        } else {
            iArr[0] = 31;
            iArr2 = new int[1];
            i4 = 1;
        }
        iArr2[i4] = 2131558665;
        String[][] layouts = sIncludes.layouts;
        int idx1 = sIdx;
        int i5 = idx1 & 19;
        int i6 = ((idx1 | 19) & ~i5) + (i5 << 1);
        sTemp = i6 % 128;
        int i7 = i6 % 2;
        layouts[0] = strArr;
        sIncludes.indexes[0] = iArr;
        sIncludes.layoutIds[0] = iArr2;
        // Views that carry ids but no binding tags are found through this id-to-slot map during
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        int idx2 = sIdx;
        int i8 = idx2 & 89;
        int i9 = i8 - ~-(-(idx2 ^ 89 | i8)) - 1;
        sTemp = i9 % 128;
        int i10;
        if ((i9 % 2 == 0 ? 83 : 99) != 99) {
            sViewsWithIds.put(2131362513, 4);
            i10 = 115;
        } else {
            sViewsWithIds.put(2131362513, 5);
            i10 = 6;
        }
        sViewsWithIds.put(2131362526, i10);
        int i11 = sTemp + 40 - 1;
        sIdx = i11 % 128;
        int i12 = i11 % 2;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 8 alone already makes executeBindings refresh
            // the insets, title and subtitle.
            this.mDirtyFlags = 8;
        }
        this.mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock, then asks the included layout, so a pending change
        // in either one counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.mTitle = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.mSubtitle = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleHolder owner) {
        int i = sTemp;
        int i2 = (i ^ 13 | i & 13) << 1;
        int i3 = -(~i & 13 | i & ~13);
        int i4 = (i2 & i3) + (i3 | i2);
        sIdx = i4 % 128;
        if ((i4 % 2 != 0 ? 7 : 55) != 55) {
            super.setLifecycleOwner(owner);
            this.mIncludedLayout.setLifecycleOwner(owner);
            int length = ((Object[]) null).length;
        } else {
            super.setLifecycleOwner(owner);
            this.mIncludedLayout.setLifecycleOwner(owner);
        }
        int i5 = sIdx;
        int i6 = ((i5 | 17) << 1) - ~-(i5 ^ 17) - 1;
        sTemp = i6 % 128;
        if ((i6 % 2 == 0 ? 30 : 11) != 11) {
            int i7 = 22 / 0;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sTemp;
        int i4 = ((i3 | 115) << 1) - (i3 ^ 115);
        sIdx = i4 % 128;
        int i5 = i4 % 2;
        if ((i != 0 ? 79 : 22) != 22) {
            int i6 = sIdx;
            int i7 = i6 ^ 9;
            int i8 = ((i6 & 9 | i7) << 1) - i7;
            sTemp = i8 % 128;
            boolean z = (i8 % 2 == 0 ? 70 : 75) == 70;
            int i9 = sTemp;
            int i10 = ((i9 | 91) << 1) - (i9 ^ 91);
            sIdx = i10 % 128;
            int i11 = i10 % 2;
            return z;
        }
        boolean changed = markIfZero(i2);
        int i12 = sTemp;
        int i13 = i12 & 113;
        int i14 = -(-(i12 | 113));
        int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
        sIdx = i15 % 128;
        if ((i15 % 2 != 0 ? 24 : 98) == 98) {
            return changed;
        }
        ((ToolbarLightBinding) null).superHashCode();
        return changed;
    }

    private boolean markIfZero(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and clearing in one locked step means a setter running meanwhile leaves a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharSequence title = this.mTitle;
        CharSequence subtitle = this.mSubtitle;
        if ((8 & j) != 0) {
            ViewBindingAdapters.applyInsets(this.mBoundView1, false, true, false, false);
        }
        if ((12 & j) != 0) {
            ((TextBindings.Adapter) null).setText(this.mSubtitleView, subtitle);
        }
        if ((10 & j) != 0) {
            ((TextBindings.Adapter) null).setText(this.mTitleView, title);
        }
        // Runs last and unconditionally, so the included layout's own pending bindings are applied
        // on every pass, whatever bits were set here.
        executeBindingsOn(this.mIncludedLayout);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of eight slots, using the include and id
        // tables built in the static initializer.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 7, 4 and 3 go to the base class as the included binding and the two text views;
        // the casts fail if the layout's view types differ.
        super(bindingComponent, view, (LayoutToolbarLightBinding) objArr[7], (StyledTextView) objArr[4], (TextView) objArr[3]);
        setContainedBinding(this.mIncludedLayout);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.mBoundView1 = (ToolbarContentView) objArr[1];
        this.mBoundView1.setTag((Object) null);
        ((ToolbarInnerLayout) objArr[2]).setTag((Object) null);
        this.mSubtitleView.setTag((Object) null);
        this.mTitleView.setTag((Object) null);
        // Stores this binding on the root view under a fixed tag key, so the binding can later be
        // found from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.mIncludedLayout.invalidateAll();
        requestRebind();
    }
}
