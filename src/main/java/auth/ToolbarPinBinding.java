/*
 * Builds and updates a data-binding view tree for a card layout that embeds a toolbar binding and
 * a keyboard binding. Static setup lists the two included layouts and a table from view id to
 * array slot; the public constructor passes both, with a size of 23, to cancel, and the private
 * constructor casts the returned slots into the base fields. Change notices, invalidateAll and
 * setClickHandler raise bits in mDirtyFlags under the instance lock, and executeBindings later
 * reads and clears them. The constructor registers the included bindings before it calls
 * invalidateAll, because invalidateAll and executeBindings use both of them.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ToolbarPinBinding extends ViewDataBindingBase {
    /**
     * Records which slot each included layout goes into: slot 12 for the toolbar entry and slot 11
     * for the keyboard entry, matching the casts in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    // Obfuscation counters that select between equivalent or failing branches.
    private static int mStateA;
    /**
     * Maps each view resource id to its slot in the array that cancel returns.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * mStateA and mStateB are static, so every instance and every call shares and advances them.
     */
    private static int mStateB;
    // Dirty flags: 1 and 2 for the included bindings, 4 for the click handler, 8 for invalidate-all.
    private long mDirtyFlags = -1L;

    /**
     * Handles local field 1 from notify: id 0 sets dirty bit 2 and reports a change, and any other
     * id returns false.
     */
    private boolean onFieldChange2(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    static {
        mStateB = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        String[] arrn = new String[]{"layout_toolbar_light"};
        int[] arrn2 = new int[]{12};
        // Starting from mStateB = 1, n = 1 + 82 - 1 = 82, which is even, so the else branch below
        // stores the toolbar entry at index 0.
        int n = mStateB + 82 - 1;
        mStateA = n % 128;
        if (n % 2 != 0) {
            int[] arrn3 = new int[]{2131558665};
            INCLUDES.layouts[1] = arrn;
            INCLUDES.indexes[0] = arrn2;
            INCLUDES.layoutIds[1] = arrn3;
        } else {
            int[] arrn4 = new int[]{2131558665};
            INCLUDES.layouts[0] = arrn;
            INCLUDES.indexes[0] = arrn2;
            INCLUDES.layoutIds[0] = arrn4;
        }
        String[] arrn5 = new String[]{"layout_pin_keyboard"};
        int[] arrn6 = new int[]{11};
        int[] arrn7 = new int[]{2131558632};
        INCLUDES.layouts[1] = arrn5;
        INCLUDES.indexes[1] = arrn6;
        INCLUDES.layoutIds[1] = arrn7;
        VIEW_IDS = new SparseIntArray();
        n = mStateB;
        // Pairs like (n ^ k) + ((n & k) << 1) add n and k, so this line yields (1 + 122 - 1) % 128
        // = 122.
        mStateA = ((n ^ 0x7A) + ((n & 0x7A) << 1) - 1) % 128;
        VIEW_IDS.put(2131362535, 4);
        VIEW_IDS.put(2131362523, 5);
        VIEW_IDS.put(2131362524, 6);
        VIEW_IDS.put(2131362525, 7);
        n = mStateA;
        // n2 and n3 are n ^ 0x5D and (n & 0x5D) << 1, so their sum is n + 93, and mStateB = 215 %
        // 128 = 87.
        int n2 = n & ~0x5D | ~n & 0x5D;
        int n3 = -(-((n & 0x5D) << 1));
        mStateB = ((n2 & n3) + (n3 | n2)) % 128;
        VIEW_IDS.put(2131362513, 8);
        VIEW_IDS.put(2131362526, 9);
        VIEW_IDS.put(2131362497, 10);
        VIEW_IDS.put(2131363573, 13);
        VIEW_IDS.put(2131362310, 14);
        n = mStateA;
        n2 = n & 0x41;
        n3 = (n | 0x41) & ~n2;
        int n4 = n2 << 1;
        // n5 = 122 + 65 = 187, which is odd, so the first branch runs and the last id gets slot
        // 18.
        int n5 = (n3 ^ n4) + ((n3 & n4) << 1);
        mStateB = n5 % 128;
        int n6;
        if (n5 % 2 != 0) {
            VIEW_IDS.put(2131362534, 15);
            VIEW_IDS.put(2131363384, 16);
            VIEW_IDS.put(sg.zentanix.sp.R.id.tvTriesLeft, 17);
            n6 = 18;
        } else {
            VIEW_IDS.put(2131362534, 26);
            VIEW_IDS.put(2131363384, 101);
            VIEW_IDS.put(sg.zentanix.sp.R.id.tvTriesLeft, 54);
            n6 = 74;
        }
        VIEW_IDS.put(2131362944, n6);
        VIEW_IDS.put(2131362314, 19);
        VIEW_IDS.put(2131362743, 20);
        VIEW_IDS.put(2131363484, 21);
        VIEW_IDS.put(2131363420, 22);
        n = mStateA;
        n2 = n & 0x71;
        n3 = -(-(n ^ 0x71 | n2));
        mStateB = ((n2 ^ n3) + ((n3 & n2) << 1)) % 128;
    }

    public ToolbarPinBinding(DataBindingComponent bindingComponent, View view) {
        // cancel is given 23 slots, the include table and the view-id table, and returns the array
        // that the private constructor reads by index.
        this(bindingComponent, view, cancel(bindingComponent, view, 23, INCLUDES, VIEW_IDS));
    }

    private ToolbarPinBinding(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        super(bindingComponent, view, (MaterialCardView)arrobject[19], (LayoutPinKeyboardBinding)arrobject[11], (LayoutToolbarLightBinding)arrobject[12], (ContentView)arrobject[18], (ContentLayout)arrobject[1], (TextView)arrobject[16], (TextView)arrobject[22], (TextView)arrobject[17], (TextView)arrobject[21], (ViewSwitcher)arrobject[13]);
        int n = mStateA + 86;
        // ~n + (n << 1) is n - 1, so with mStateA = 122 from static setup this gives 207, and
        // mStateB = 79.
        int n2 = ~n + ((n & ~0) << 1);
        mStateB = n2 % 128;
        int n3 = mStateB;
        mStateA = ((n3 & 0x69) + (n3 | 0x69)) % 128;
        // The included bindings are registered before invalidateAll runs, because that method and
        // executeBindings both use them.
        this.setContainedBinding(this.toolbarBinding);
        this.setContainedBinding(this.keyboardBinding);
        ((FrameLayout)arrobject[0]).setTag(null);
        ((ContentLayout)arrobject[2]).setTag(null);
        ((ContentLayout)arrobject[3]).setTag(null);
        this.rootView.setTag(null);
        // Tags the inflated view with this binding so that later lookups on the same view reuse
        // it.
        view.setTag(2131362324, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 8 rather than ORing it in, so the 4 bit from setClickHandler
            // is dropped; executeBindings still sets the listener, because its check covers both 4
            // and 8.
            this.mDirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.keyboardBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean notify(int n, int n2) {
        int n3 = mStateB;
        // This reduces to mStateB + 0x77, because -~y - 1 equals y.
        int n4 = (n3 & ~0x77 | ~n3 & 0x77) - ~-(-((n3 & 0x77) << 1)) - 1;
        mStateA = n4 % 128;
        boolean bl = false;
        // Field 0 goes to onFieldChange0 (dirty bit 1) and field 1 goes to onFieldChange2 (dirty
        // bit 2).
        if (n == 0) {
            boolean bl2 = this.onFieldChange0(n2);
            int n5 = mStateB;
            int n6 = n5 & 0x51;
            mStateA = (n6 + (n5 ^ 0x51 | n6)) % 128;
            return bl2;
        }
        int n5 = mStateA;
        int n6 = n5 ^ 0x25;
        mStateB = (((n5 & 0x25 | n6) << 1) - n6) % 128;
        if (n == 1) {
            boolean bl2 = this.onFieldChange2(n2);
            int n7 = mStateA;
            int n8 = n7 ^ 0x21;
            int n9 = -(-((n7 & 0x21) << 1));
            int n10 = (n8 & n9) + (n9 | n8);
            mStateB = n10 % 128;
            if (n10 % 2 == 0) {
                ((Object)null).hashCode();
            }
            return bl2;
        }
        int n7 = mStateB + 64 - 1;
        mStateA = n7 % 128;
        if (n7 % 2 != 0) {
            bl = true;
        }
        int n8 = mStateA + 68;
        int n9 = ((n8 | 0xffffffff) << 1) - ~n8;
        mStateB = n9 % 128;
        if (n9 % 2 == 0) {
            ((Object)null).hashCode();
        }
        return bl;
    }

    /**
     * Handles local field 0 from notify: id 0 sets dirty bit 1 and reports a change, and any other
     * id returns false.
     */
    private boolean onFieldChange0(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so a binding reports pending work until its first
            // executeBindings pass.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) return true;
        if (this.keyboardBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        View.OnClickListener onClickListener;
        synchronized (this) {
            l = this.mDirtyFlags;
            // The flags are read and cleared together under the lock, so a bit raised during this
            // pass stays set for the next one.
            this.mDirtyFlags = 0L;
        }
        onClickListener = this.mClickHandler;
        // Mask 12 is bits 4 and 8. After only setClickHandler the flags are 4: the listener is
        // pushed and apply is skipped. After invalidateAll the flags are 8: both run.
        if ((l & 12L) != 0L) {
            this.toolbarBinding.setClickListener(onClickListener);
        }
        if ((l & 8L) != 0L) {
            ViewBindingAdapters.apply(this.rootView, true, true, false, false);
        }
        // The included bindings are executed after the parent's own updates.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.keyboardBinding);
    }

    @Override
    public final void INotificationSideChannel(LifecycleProvider owner) {
        int n = mStateA;
        int n2 = (n ^ 0x6F) + ((n & 0x6F) << 1);
        mStateB = n2 % 128;
        if (n2 % 2 == 0) {
            super.INotificationSideChannel(owner);
            this.toolbarBinding.INotificationSideChannel(owner);
            int n3 = 59 / 0;
            return;
        }
        // Passes the owner to the base binding and then to each included binding.
        super.INotificationSideChannel(owner);
        this.toolbarBinding.INotificationSideChannel(owner);
        this.keyboardBinding.INotificationSideChannel(owner);
        n = mStateB;
        int n3 = n & 0x39;
        int n4 = -(-(n ^ 0x39 | n3));
        mStateA = ((n3 & n4) + (n4 | n3)) % 128;
    }

    @Override
    public final void setClickHandler(View.OnClickListener onClickListener) {
        // The handler field is written outside the lock, and executeBindings reads it there after
        // clearing the flags.
        this.mClickHandler = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Reports the property change before scheduling the rebind that calls executeBindings.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }
}
