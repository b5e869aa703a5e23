/*
 * Binds the PIN screen layout. The constructors take view references from fixed slots of a
 * 24-entry bindings array, register the two included bindings and finish with invalidateAll.
 * Setters and notify set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, updates only the sections whose bits are set, then runs the included
 * bindings. Two static counters are mixed on many calls, and the parity of each result picks a
 * branch, including in the static block that fills the include table and the view-id table.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

public final class PinScreenBindingImpl extends PinScreenBinding {
    /**
     * Include table with one slot per binding index (24, the same count passed at construction),
     * filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static SparseIntArray viewIds;
    // Counters mixed on most calls; the parity of each result picks the branch taken next.
    private static int stateCounter = 1;
    private static int stateValue = 0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16.
     */
    private long dirtyFlags = -1L;
    /**
     * Root container from slot 0; insets are applied to it on a full rebind.
     */
    private final ContainerLayout mActionView;

    public PinScreenBindingImpl(DataBindingComponent component, View view) {
        // Java evaluates arguments left to right, so the bindings array is produced before
        // nextParity changes stateValue.
        this(component, view, cancel(component, view, 24, includes, viewIds), nextParity());
    }
    /**
     * Handles local field 0. Only field id 0 sets bit 1, under the lock; any other id leaves the
     * flags unchanged and returns false.
     */
    private boolean setFlagOne(int fieldId) {
        boolean matches = fieldId == 0;
        if (matches) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return matches;
            }
        }
        return matches;
    }

    /**
     * Same as setFlagOne but for local field 1, setting bit 2.
     */
    private boolean setFlagTwo(int fieldId) {
        boolean matches = fieldId == 0;
        if (matches) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return matches;
            }
        }
        return matches;
    }

    /**
     * oddParity switches three of the super arguments to other slots. The included bindings are
     * registered before tags are cleared, the root view stores this instance under a fixed key,
     * and invalidateAll then schedules the first full bind.
     */
    private PinScreenBindingImpl(DataBindingComponent component, View view, Object[] bindings, boolean oddParity) {
        super(component, view, (ContentPanel)bindings[19], (LayoutPinKeyboardBinding)bindings[16], (LayoutToolbarLightBinding)bindings[15], (TextView)bindings[4], !oddParity ? (StyledTextView)bindings[3] : (StyledTextView)bindings[4], !oddParity ? (StyledTextView)bindings[7] : (StyledTextView)bindings[80], !oddParity ? (TextView)bindings[2] : (TextView)bindings[4], (TextView)bindings[6], (ViewSwitcher)bindings[18]);
        setContainedBinding(this.mDetailBinding);
        setContainedBinding(this.mHeaderBinding);
        this.mTitle.setTag(null);
        this.mActionView = (ContainerLayout)bindings[0];
        this.mActionView.setTag(null);
        ((ContainerLayout)bindings[1]).setTag(null);
        ((ContainerLayout)bindings[5]).setTag(null);
        this.mLabelView.setTag(null);
        this.mDescriptionView.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        view.setTag(2131362324, (Object)this);
        this.invalidateAll();
    }

    /**
     * The bit mix adds 0x45 to stateCounter. After the static block leaves stateCounter at 23, the
     * sum is 23 + 69 = 92, so stateValue becomes 92 and the first instance gets false, selecting
     * slots 3, 7 and 2.
     */
    private static boolean nextParity() {
        int counter = stateCounter;
        int common = counter & 0x45;
        int either = -(-(counter ^ 0x45 | common));
        int sum = ((common | either) << 1) - (either ^ common);
        stateValue = sum % 128;
        return sum % 2 != 0;
    }

    /**
     * Assigns 16 rather than OR-ing it, so earlier bits are dropped. Bit 16 lies inside both the
     * 20 and 24 masks, so every section of executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.mHeaderBinding.invalidateAll();
        this.mDetailBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding is
     * pending; the lock is held only for the local check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reruns the colour and light-mode section (mask 20); 21 is the property id reported to
     * observers.
     */
    @Override
    public final void setLight(boolean light) {
        this.mLight = light;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 8 passes the listener to the detail binding (mask 24) on the next pass.
     */
    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle source to the superclass, the header and the detail binding in that
     * order. Each mix in between adds a constant: counter + 49 and counter + 11 into stateValue,
     * then stateValue + 21 into stateCounter.
     */
    @Override
    public final void INotificationSideChannel(LifecycleSource lifecycleSource) {
        int counter = stateCounter;
        int common = counter & 0x31;
        int sum = common + (counter ^ 0x31 | common);
        stateValue = sum % 128;
        int parity = sum % 2;
        super.INotificationSideChannel(lifecycleSource);
        this.mHeaderBinding.INotificationSideChannel(lifecycleSource);
        ViewDataBinding binding = this.mDetailBinding;
        counter = stateCounter;
        int doubled = (counter ^ 0xb | counter & 0xb) << 1;
        int negated = -(~counter & 0xb | counter & ~0xb);
        sum = (doubled ^ negated) + ((negated & doubled) << 1);
        stateValue = sum % 128;
        parity = sum % 2;
        binding.INotificationSideChannel(lifecycleSource);
        int value = stateValue;
        common = value & 0x15;
        int either = value ^ 0x15 | common;
        sum = (common & either) + (either | common);
        stateCounter = sum % 128;
        if (sum % 2 != 0) {
            return;
        }
        ((PinScreenBindingImpl) null).superHashCode();
    }

    /**
     * The mix adds 37 to stateValue; for example, 70 gives 107, which is stored in stateCounter.
     */
    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int value = stateValue;
        int flipped = value ^ 0x25;
        int doubled = (value & 0x25 | flipped) << 1;
        int negated = -flipped;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            ((PinScreenBindingImpl) null).superHashCode();
        }
        // Local field 0 goes to setFlagOne, field 1 to setFlagTwo, and any other field returns
        // false without touching the flags.
        if (localFieldId != 0) {
            int counter = stateCounter;
            int common = counter & 0x6d;
            doubled = (counter ^ 0x6d | common) << 1;
            negated = -((counter | 0x6d) & ~common);
            // Equivalent to stateCounter + 109.
            sum = (doubled & negated) + (negated | doubled);
            stateValue = sum % 128;
            int parity = sum % 2;
            if (localFieldId != 1) {
                sum = stateCounter + 89;
                stateValue = sum % 128;
                parity = sum % 2;
                counter = stateCounter;
                common = counter & 0x3f;
                // Here ~-x equals x - 1, so the expression reduces to stateCounter + 63.
                sum = ((counter ^ 0x3f | common) << 1) - ~-((counter | 0x3f) & ~common) - 1;
                stateValue = sum % 128;
                parity = sum % 2;
                return false;
            }
            boolean changed = this.setFlagTwo(fieldId);
            sum = stateValue + 77;
            stateCounter = sum % 128;
            if (sum % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return changed;
        }
        boolean changed = this.setFlagOne(fieldId);
        // Equivalent to stateCounter + 9.
        sum = stateCounter + 10 - 1;
        stateValue = sum % 128;
        int parity = sum % 2;
        return changed;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean light = this.mLight;
        View.OnClickListener onClickListener = this.mClickListener;
        // 20 is 16 | 4, so colours are recomputed after a full invalidation or a setLight call.
        long lightFlags = flags & 20;
        int titleColor;
        int subtitleColor;
        if (lightFlags != 0) {
            if (lightFlags != 0) {
                flags = light ? (flags | 64) | 256 : (flags | 32) | 128;
            }
            View titleView = this.mTitleView;
            // On API 23 and later the colour comes from Context.getColor; earlier levels use
            // Resources.getColor. Title and subtitle share the same pair of colours.
            titleColor = light
                    ? Build.VERSION.SDK_INT >= 23 ? titleView.getContext().getColor(2131099725)
                    : titleView.getResources().getColor(2131099725)
                    : Build.VERSION.SDK_INT >= 23 ? titleView.getContext().getColor(2131099764)
                    : titleView.getResources().getColor(2131099764);
            if (light) {
                View subtitleView = this.mSubtitleView;
                subtitleColor = Build.VERSION.SDK_INT >= 23 ? subtitleView.getContext().getColor(2131099725) : subtitleView.getResources().getColor(2131099725);
            } else {
                View subtitleView = this.mSubtitleView;
                subtitleColor = Build.VERSION.SDK_INT >= 23 ? subtitleView.getContext().getColor(2131099764) : subtitleView.getResources().getColor(2131099764);
            }
        } else {
            // These zeros are never applied, because the block at 266 uses the same mask 20.
            titleColor = 0;
            subtitleColor = 0;
        }
        // 24 is 16 | 8: the listener is forwarded after setClickListener or a full invalidation.
        if ((flags & 24) != 0) {
            this.mDetailBinding.setClickHandler(onClickListener);
        }
        // Bit 16 alone comes only from invalidateAll, so the drawable, the fixed title colour and
        // the insets are applied once per full rebind.
        if ((flags & 16) != 0) {
            ((TextViewAdapters.DrawableHandler) null).setDrawable(this.mTitle, ResourceLoader.getDrawable(this.mTitle.getContext(), 2131231096));
            writeTitleColor();
            ViewAdapters.applyInsets(this.mActionView, false, true, false, false);
        }
        if ((flags & 20) != 0) {
            LightModeAdapters.applyLight(this.mLabelView, light);
            LightModeAdapters.applyLight(this.mDescriptionView, light);
            this.mTitleView.setTextColor(titleColor);
            this.mSubtitleView.setTextColor(subtitleColor);
        }
        // The included bindings run after this binding has updated its own views.
        executeBindingsOn(this.mHeaderBinding);
        executeBindingsOn(this.mDetailBinding);
    }

    /**
     * Picks the colour by API level in the same way as executeBindings and passes it to
     * ViewAdapters.applyColor for the title.
     */
    private void writeTitleColor() {
        TextView title = this.mTitle;
        View titleView = this.mTitle;
        ViewAdapters.applyColor(title, Build.VERSION.SDK_INT >= 23 ? titleView.getContext().getColor(2131099763) : titleView.getResources().getColor(2131099763));
    }

    // Called on a null reference so that it raises a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(24);
        String[] layoutNames = new String[2];
        layoutNames[0] = "layout_toolbar_light";
        int value = stateValue;
        int toolbarValue = 18;
        // Adds 18 to stateValue; the next line reduces to sum - 1. Starting from stateValue 0,
        // next is 17, which is odd, so the else branch runs.
        int sum = (value ^ 0x12) + ((value & 0x12) << 1);
        int next = ~sum + ((sum & ~0) << 1);
        stateCounter = next % 128;
        int[] indexes;
        int[] layoutIds;
        String[][] layouts;
        int layoutSlot;
        // Indexes 15 and 16 match the constructor's casts: toolbar at 15 and keyboard at 16. On
        // the traced path the names are stored in layout slot 0 in that order.
        if (next % 2 == 0) {
            layoutNames[0] = "layout_pin_keyboard";
            indexes = new int[]{15, 16};
            layoutIds = new int[]{2131558665, 2131558632};
            layouts = includes.layouts;
            layoutSlot = 1;
        } else {
            layoutNames[1] = "layout_pin_keyboard";
            indexes = new int[]{15, 16};
            layoutIds = new int[]{2131558665, 2131558632};
            layouts = includes.layouts;
            layoutSlot = 0;
        }
        layouts[layoutSlot] = layoutNames;
        includes.indexes[0] = indexes;
        includes.layoutIds[0] = layoutIds;
        SparseIntArray ids = new SparseIntArray();
        int counter = stateCounter;
        // Adds 3 to stateCounter: 17 gives 20, which is even, so view slots 8, 9 and 10 are used.
        int mixed = counter & ~3 | ~counter & 3;
        int carry = (counter & 3) << 1;
        sum = (mixed & carry) + (carry | mixed);
        stateValue = sum % 128;
        int headerValue;
        if (sum % 2 == 0) {
            viewIds = ids;
            ids.put(2131362523, 8);
            ids.put(2131362524, 9);
            headerValue = 10;
        } else {
            viewIds = ids;
            ids.put(2131362523, 104);
            ids.put(2131362524, 101);
            headerValue = 37;
        }
        value = stateValue;
        int common = value & 0x6f;
        int either = value | 0x6f;
        // Equivalent to stateValue + 111, so 20 gives 131 and stateCounter becomes 3.
        sum = (common & either) + (either | common);
        stateCounter = sum % 128;
        int parity = sum % 2;
        ids.put(2131362525, headerValue);
        ids.put(2131362520, 11);
        ids.put(2131362521, 12);
        value = stateValue;
        mixed = value ^ 3;
        carry = (3 & value) << 1;
        // stateValue + 3 gives 23, which is odd, so slots 13, 14 and 17 are chosen and
        // toolbarValue stays 18.
        sum = (mixed & carry) + (carry | mixed);
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            ids.put(2131362522, 13);
            ids.put(2131362537, 126);
            ids.put(2131362535, 69);
            toolbarValue = 17;
        } else {
            ids.put(2131362522, 13);
            ids.put(2131362537, 14);
            ids.put(2131362535, 17);
        }
        counter = stateCounter;
        mixed = counter ^ 0x7d;
        carry = (counter & 0x7d) << 1;
        // stateCounter + 125 gives 148, which is even, so slots 18, 19, 20 and 21 follow. On this
        // path the ids get slots 8 through 23 in order, and 18 and 19 match the constructor's
        // ViewSwitcher and ContentPanel casts.
        sum = ((mixed | carry) << 1) - (carry ^ mixed);
        stateValue = sum % 128;
        int textValue;
        if (sum % 2 != 0) {
            ids.put(2131363573, toolbarValue);
            ids.put(2131362310, 5);
            ids.put(2131362534, 125);
            textValue = 95;
        } else {
            ids.put(2131363573, toolbarValue);
            ids.put(2131362310, 19);
            ids.put(2131362534, 20);
            textValue = 21;
        }
        ids.put(2131363339, textValue);
        ids.put(2131362311, 22);
        ids.put(2131362533, 23);
        counter = stateCounter;
        common = counter & 0x1d;
        int doubled = (counter ^ 0x1d | common) << 1;
        int negated = -((counter | 0x1d) & ~common);
        // Equivalent to stateCounter + 29, leaving stateValue at 52 when the static block ends.
        sum = (doubled & negated) + (negated | doubled);
        stateValue = sum % 128;
        parity = sum % 2;
    }
}
