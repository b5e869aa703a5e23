/*
 * Binds a detail screen layout whose root view includes a toolbar layout. The static block
 * registers that include and two extra view ids, and the constructors map the inflated views into
 * an array and keep the toolbar, content, button bar and subtitle views. The title and subtitle
 * setters store the text, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, applies only the parts whose bits were set, and then
 * executes the included toolbar binding. The value 8 stands for a full refresh, so the constructor
 * and invalidateAll both set it and also invalidate the toolbar.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ActivityDetailBinding extends BaseToolbarBinding {
    // Counters that drive the obfuscated branch checks below.
    private static int branchSeed = 1;
    /**
     * The table has 8 slots, one per binding that mapBindings returns. Only row 0, the root view,
     * is filled below, with one included layout name, its binding index and its layout id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static int branchCounter;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, read and written only under synchronized(this): 1 is a change in observed
     * field 0, 2 is the subtitle, 4 is the title and 8 is a full refresh.
     */
    private long dirtyFlags;
    private final ContentBinding content;

    static {
        int i = branchCounter;
        int i1 = i & 0x23;
        int i2 = ((i | 0x23) & ~i1) + (i1 << 1);
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        String[] strArr = {"layout_toolbar_light"};
        int[] iArr = new int[1];
        int i4 = branchCounter;
        int i5 = (i4 ^ 0x2d | i4 & 0x2d) << 1;
        int i6 = -(~i4 & 0x2d | i4 & ~0x2d);
        int i7 = (i5 & i6) + (i6 | i5);
        branchSeed = i7 % 128;
        int[] layoutIds;
        if ((i7 % 2 == 0 ? 1 : 0) != 1) {
            iArr[0] = 7;
            layoutIds = new int[]{2131558665};
        } else {
            iArr[1] = 80;
            layoutIds = new int[]{2131558665};
        }
        int i8 = branchCounter;
        int i9 = i8 & 0x11;
        int i10 = (i8 | 0x11) & ~i9;
        int i11 = i9 << 1;
        int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
        branchSeed = i12 % 128;
        int i13 = i12 % 2;
        String[][] layouts = sIncludes.layouts;
        int i14 = branchCounter + 86;
        int i15 = ~i14 + ((i14 & ~0) << 1);
        branchSeed = i15 % 128;
        int i16 = i15 % 2;
        // Row 0 says the root contains one include; mapBindings puts that included binding at the
        // slot stored in the index array, and the constructor reads slot 7 as the ToolbarBinding.
        layouts[0] = strArr;
        sIncludes.indexes[0] = iArr;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        int seed = branchSeed;
        int i17 = (seed ^ 0x7e) + ((seed & 0x7e) << 1);
        int i18 = ((i17 | 0xffffffff) << 1) - ~i17;
        branchCounter = i18 % 128;
        int i19 = i18 % 2;
        // These two views have no binding expressions but are still mapped, to slots 5 and 6; the
        // constructor keeps no reference to them.
        sViewsWithIds.put(2131362513, 5);
        sViewsWithIds.put(2131362526, 6);
        int i20 = branchSeed + 46 - 0 - 1;
        branchCounter = i20 % 128;
        if ((i20 % 2 != 0 ? 61 : 35) != 35) {
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
    }

    public ActivityDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns an 8-slot array laid out by sIncludes
        // and sViewsWithIds, which the private constructor then casts slot by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 7, 4 and 3 become the toolbar, the button bar and the subtitle text held by the
        // base class; a cast throws ClassCastException if the layout puts another type in that
        // slot.
        super(dataBindingComponent, view, (ToolbarBinding) bindings[7], (ButtonBarBinding) bindings[4], (TextView) bindings[3]);
        // All bits set while the fields are still being assigned.
        this.dirtyFlags = -1L;
        // Registers the included toolbar so that it follows this binding's lifecycle and rebinds.
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is kept as the content binding, which executeBindings updates on a full refresh.
        this.content = (ContentBinding) bindings[1];
        this.content.setTag(null);
        ((FooterBinding) bindings[2]).setTag(null);
        this.buttonBar.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under a fixed tag id, so it can be found from the
        // view later.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Replaces the all-ones value with just the full-refresh bit before the first rebind
            // is scheduled.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // o.BaseToolbarBinding
    public final void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override // o.BaseToolbarBinding
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(NotificationCompat notificationCompat) {
        int i = branchCounter;
        int i2 = (i ^ 0x3f) + ((i & 0x3f) << 1);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            super.setLifecycleOwner(notificationCompat);
            this.toolbarBinding.setLifecycleOwner(notificationCompat);
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
            return;
        }
        super.setLifecycleOwner(notificationCompat);
        this.toolbarBinding.setLifecycleOwner(notificationCompat);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, int fieldId) {
        int seed = branchSeed;
        int i2 = (seed ^ 0x43) + ((seed & 0x43) << 1);
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        if (localFieldId != 0) {
            int i4 = branchCounter;
            int i5 = i4 & 0x1b;
            int i6 = i5 + (i4 ^ 0x1b | i5);
            branchSeed = i6 % 128;
            int i7 = i6 % 2;
            int i8 = branchCounter + 11 - 1 - 0 - 1;
            branchSeed = i8 % 128;
            if (i8 % 2 != 0) {
                return false;
            }
            // deliberately dereferences null on this branch
            ((ActivityDetailBinding) null).superHashCode();
            return false;
        }
        boolean z = onChangeDirtyFlag(fieldId);
        int i9 = branchSeed + 11 - 1 - 1;
        branchCounter = i9 % 128;
        int i10 = i9 % 2;
        return z;
    }

    /**
     * Field id 0 sets bit 1 and returns true so that a rebind is scheduled; for example
     * onChangeDirtyFlag(0) turns dirtyFlags 0 into 1, while any other id returns false.
     */
    private boolean onChangeDirtyFlag(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock means changes made during this pass set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence charSequence = this.subtitle;
        CharSequence charSequence2 = this.title;
        // Only a full refresh touches the content view; for example a title-only change gives
        // flags 4, and 4 & 8 is 0, so this step is skipped.
        if ((8L & flags) != 0L) {
            ViewBindings.applyFlags(this.content, false, true, false, false);
        }
        // the text adapters are invoked on a null reference
        if ((0xcL & flags) != 0L) {
            ((TitleBindings.TextAdapter) null).setText(this.buttonBar, charSequence2);
        }
        // The mask 0xa is 8|2: a subtitle change (flags 2) matches, but a title-only change (flags
        // 4) does not, because 4 & 0xa is 0.
        if ((flags & 0xaL) != 0L) {
            ((TitleBindings.TextAdapter) null).setText(this.subtitleText, charSequence);
        }
        // The included toolbar's bindings run after this binding's own, in the same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
