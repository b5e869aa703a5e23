/*
 * Concrete binding for a result screen. A static block builds the include table and the
 * view-id-to-slot map, and the constructor lets mapBindings fill an 18-slot array that it casts
 * into the fields of ResultBinding. A long dirtyFlags bitmask, guarded by synchronizing on this,
 * records pending work: INotificationSideChannel$Stub and onLocalFieldChange set bits, asInterface
 * reports them, and cancelAll takes and clears them before applying insets and running the toolbar
 * binding. Two static counters are stepped by arithmetic in most methods.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ResultBindingImpl extends ResultBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // Counters whose parity decides which branch runs in this class.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private static SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        // 18 matches the slot count later passed to mapBindings, and entry 0 describes the layouts
        // included under slot 0, the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        String[] strArr = {"layout_toolbar_light"};
        int i = secondaryCounter;
        int i1 = i | 0x27;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x27) & i1);
        // XOR plus the shifted AND is plain addition, so on first load i4 = 0 + 39 = 39. That is
        // odd, so the first branch puts the toolbar include in slot 5.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        primaryCounter = i4 % 128;
        int[] iArr;
        int[] iArr2;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            iArr = new int[]{5};
            iArr2 = new int[]{2131558665};
        } else {
            iArr = new int[1];
            iArr[1] = 2;
            iArr2 = new int[0];
            iArr2[0] = 2131558665;
        }
        includedLayouts.layouts[0] = strArr;
        includedLayouts.indexes[0] = iArr;
        includedLayouts.layoutIds[0] = iArr2;
        // viewsWithIds tells mapBindings which slot each view id fills; slots missing from it,
        // such as 0, 1 and 5, come from the root, layout tags or the include table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i5 = primaryCounter;
        int i6 = i5 & 0x6b;
        int i7 = (i5 | 0x6b) & ~i6;
        int i8 = -(-(i6 << 1));
        // Again a sum: 39 + 107 = 146, so secondaryCounter becomes 18, and because 146 is even the
        // else branch maps the first two ids to slots 2 and 3.
        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
        secondaryCounter = i9 % 128;
        if ((i9 % 2 != 0 ? 41 : 35) != 35) {
            viewsWithIds = sparseIntArray;
            sparseIntArray.put(2131362529, 4);
            sparseIntArray.put(2131362530, 5);
        } else {
            viewsWithIds = sparseIntArray;
            sparseIntArray.put(2131362529, 2);
            sparseIntArray.put(2131362530, 3);
        }
        sparseIntArray.put(2131362557, 4);
        int i10 = primaryCounter;
        int i11 = (i10 ^ 0x34) + ((i10 & 0x34) << 1) - 1;
        secondaryCounter = i11 % 128;
        int i12 = i11 % 2;
        sparseIntArray.put(2131362431, 6);
        sparseIntArray.put(2131362317, 7);
        sparseIntArray.put(R.id.ivSpinner, 8);
        int i13 = secondaryCounter;
        int i14 = (i13 ^ 0x61) + ((i13 & 0x61) << 1);
        primaryCounter = i14 % 128;
        int i15 = i14 % 2;
        sparseIntArray.put(R.id.tvSpinnerTxt, 9);
        sparseIntArray.put(2131362585, 10);
        sparseIntArray.put(2131362577, 11);
        int i16 = secondaryCounter + 122 - 1;
        primaryCounter = i16 % 128;
        int i17 = i16 % 2;
        sparseIntArray.put(R.id.ivImage, 12);
        sparseIntArray.put(R.id.tvMessage, 13);
        sparseIntArray.put(R.id.tvSubMessage, 14);
        int i18 = secondaryCounter + 62;
        int i19 = (i18 & ~0) + (i18 | 0xffffffff);
        primaryCounter = i19 % 128;
        int i20;
        // On first load secondaryCounter is 90 here, so i19 = 152 - 1 = 151. That is odd, so
        // btnAction goes to slot 16 and tvLink to slot 17, the slots the constructor casts to
        // Button and TextView.
        if ((i19 % 2 == 0 ? 8 : 64) != 8) {
            sparseIntArray.put(R.id.tvTriesLeft, 15);
            sparseIntArray.put(R.id.btnAction, 16);
            i20 = 17;
        } else {
            sparseIntArray.put(R.id.tvTriesLeft, 15);
            sparseIntArray.put(R.id.btnAction, 106);
            i20 = 122;
        }
        sparseIntArray.put(R.id.tvLink, i20);
        int i21 = primaryCounter + 3 - 1 - 1;
        secondaryCounter = i21 % 128;
        int i22 = i21 % 2;
    }

    public ResultBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 18 slots that the private
        // constructor casts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, viewsWithIds));
    }

    private ResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Button) objArr[16], (SectionLayout) objArr[11], (SectionLayout) objArr[10], (LayoutToolbarLightBinding) objArr[5], (ImageView) objArr[12], (ImageView) objArr[8], (ScreenLayout) objArr[0], (TextView) objArr[17], (TextView) objArr[13], (TextView) objArr[9], (TextView) objArr[14], (TriesLeftView) objArr[15]);
        // All bits start set and are then narrowed to bit 2 under the lock, so the first cancelAll
        // applies the insets.
        this.dirtyFlags = -1;
        cancel(this.toolbar);
        ((ScreenLayout) objArr[1]).setTag(null);
        this.container.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if ((this.dirtyFlags != 0 ? '\"' : '0') != '0') {
                return true;
            }
        }
        if (this.toolbar.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int i = ((primaryCounter | 'A') << 1) - (primaryCounter ^ 'A');
        secondaryCounter = i % 128;
        if ((i % 2 != 0 ? (char) 1 : '_') != 1) {
            super.INotificationSideChannel(lifecycleHost);
            this.toolbar.INotificationSideChannel(lifecycleHost);
        } else {
            super.INotificationSideChannel(lifecycleHost);
            this.toolbar.INotificationSideChannel(lifecycleHost);
            // Always throws NullPointerException.
            ((ResultBindingImpl) null).superHashCode();
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = primaryCounter + 106 - 1;
        secondaryCounter = i3 % 128;
        boolean z = true;
        if ((i3 % 2 != 0 ? 58 : 60) == 58) {
            // Always throws NullPointerException.
            ((ResultBindingImpl) null).superHashCode();
        }
        if (i == 0) {
            boolean changed = onLocalFieldChange(i2);
            int i4 = secondaryCounter + 0x53;
            primaryCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 31 : 38) == 31) {
                int i5 = 19 / 0;
            }
            return changed;
        }
        int i6 = secondaryCounter + 0x53;
        primaryCounter = i6 % 128;
        return (i6 % 2 == 0 ? 1 : 0) != 1 ? false : z;
    }

    /**
     * Only field id 0 is tracked: it sets bit 1 and reports a change, and every other id returns
     * false with the flags untouched.
     */
    private boolean onLocalFieldChange(int i) {
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, set at construction and by INotificationSideChannel$Stub, triggers the
        // insets; bit 1 from onLocalFieldChange alone does not.
        if (((j & 2) != 0 ? (char) 6 : 19) != 19) {
            ViewBindingAdapters.applyInsets(this.container, false, true, false, false);
        }
        // The toolbar binding is passed on every pass, whatever bits were set.
        INotificationSideChannel(this.toolbar);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
