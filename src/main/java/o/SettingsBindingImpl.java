/*
 * Binds the settings screen: a static table tells mapBindings which views and included layouts
 * fill each of 33 binding slots, and the constructors hand those slots to the parent binding and
 * register the toolbar and eight item bindings as children. invalidateAll sets the full-refresh
 * bit 0x400 and requests a rebind. executeBindings then snapshots and clears the dirty bits,
 * applies one-time setup (insets, title font, item titles) when that bit is set, and runs pending
 * bindings on every child. notify records one bit per observed field, and hasPendingBindings and
 * setLifecycleOwner walk the same nine children. Several methods also step the shared static
 * counters sStateA and sStateB.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the settings layout; the parent type SettingsBinding exposes the toolbar,
 * titleText and item binding fields this class uses.
 */
public final class SettingsBindingImpl extends SettingsBinding {

    /**
     * Holds pending-change bits: bits 1 to 256 come from notify, and 0x400 means a full refresh.
     * It starts with all bits set, but the constructor's invalidateAll replaces that with 0x400
     * before any pass runs. After construction, every read and write here happens inside
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    /**
     * Slot 1 of the mapped views is kept as a field because executeBindings applies insets to it
     * on each full refresh.
     */
    private final InsetsContainer contentLayout;
    // Counters stepped by the obfuscated arithmetic; their parity picks the branch taken,
    // and the other branch deliberately faults.
    private static int sStateA = 0;
    private static int sStateB = 1;
    /**
     * For each parent slot, lists the names, target slot indexes and layout ids of its included
     * layouts; only entries 0 and 2 are filled.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the binding slot that mapBindings stores the view in.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 33 here must match the count passed to mapBindings in the public constructor; the
        // highest slot used below is 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The toolbar layout is included under the root view (entry 0) and lands in slot 23, which
        // the constructor casts to ToolbarLightBinding.
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = {23};
        int[] toolbarLayoutIds = {2131558665};
        int state = sStateB;
        int low = state & 0x51;
        int next = low + (state ^ 0x51 | low);
        sStateA = next % 128;
        int parity = next % 2;
        sIncludes.layouts[0] = toolbarLayouts;
        sIncludes.indexes[0] = toolbarIndexes;
        sIncludes.layoutIds[0] = toolbarLayoutIds;
        // The eight items are included under slot 2's view. Position i of this array pairs with
        // position i of the index and layout-id arrays, so position 4 goes to slot 19 (the
        // can-disable item) and position 5 to slot 20 (the new-feature item), matching the casts
        // in the constructor.
        String[] itemLayouts = new String[8];
        itemLayouts[0] = "layout_settings_item";
        state = sStateA;
        int sum = (state & 0x2a) + (state | 0x2a);
        next = (sum & ~0) + (sum | 0xffffffff);
        sStateB = next % 128;
        parity = next % 2;
        itemLayouts[1] = "layout_settings_item";
        itemLayouts[2] = "layout_settings_item";
        itemLayouts[3] = "layout_settings_item";
        itemLayouts[4] = "layout_settings_item_can_disable";
        itemLayouts[5] = "layout_settings_new_feature_item";
        itemLayouts[6] = "layout_settings_item";
        itemLayouts[7] = "layout_settings_item";
        sIncludes.layouts[2] = itemLayouts;
        sIncludes.indexes[2] = new int[] {15, 16, 17, 18, 19, 20, 21, 22};
        sIncludes.layoutIds[2] = new int[] {2131558653, 2131558653, 2131558653,
                2131558653, 2131558654, 2131558655, 2131558653, 2131558653};
        // Slots 4 to 14 and 24 to 32 hold plain views found by id. Slots 0 to 3 are the root,
        // content, scroll and title views, and slots 15 to 23 hold the included bindings.
        sViewsWithIds = new SparseIntArray();
        int shifted = sStateB + 69 - 1;
        next = ((shifted | 0xffffffff) << 1) - ~shifted;
        sStateA = next % 128;
        parity = next % 2;
        sViewsWithIds.put(2131362513, 4);
        sViewsWithIds.put(2131362526, 5);
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider1, 6);
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider2, 7);
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider3, 8);
        state = sStateB;
        next = ((state | 0x13) << 1) - (state ^ 0x13);
        sStateA = next % 128;
        int lastIndex;
        // Both branches register the same five view ids; only their slot numbers differ, and the
        // even branch continues the run from slot 9 to slot 14.
        if (next % 2 != 0) {
            sViewsWithIds.put(2131363516, 9);
            sViewsWithIds.put(2131363517, 117);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider6, 55);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDividerUnderShareApp, 62);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider7, 1);
            lastIndex = 70;
        } else {
            sViewsWithIds.put(2131363516, 9);
            sViewsWithIds.put(2131363517, 10);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider6, 11);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDividerUnderShareApp, 12);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider7, 13);
            lastIndex = 14;
        }
        sViewsWithIds.put(2131363520, lastIndex);
        state = sStateB;
        next = (state & 0x4a) + (state | 0x4a) - 0 - 1;
        sStateA = next % 128;
        // Both branches register the same five ids; the even branch puts them in consecutive slots
        // 24 to 28, just before the fixed slots 29 to 32 below.
        if (next % 2 != 0) {
            sViewsWithIds.put(2131362568, 48);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvAccountTitle, 16);
            sViewsWithIds.put(2131362578, 6);
            sViewsWithIds.put(2131363333, 68);
            sViewsWithIds.put(2131363383, 7);
        } else {
            sViewsWithIds.put(2131362568, 24);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvAccountTitle, 25);
            sViewsWithIds.put(2131362578, 26);
            sViewsWithIds.put(2131363333, 27);
            sViewsWithIds.put(2131363383, 28);
        }
        sViewsWithIds.put(2131363547, 29);
        sViewsWithIds.put(2131362586, 30);
        sViewsWithIds.put(2131362584, 31);
        sViewsWithIds.put(2131362575, 32);
        state = sStateB;
        low = state & 0x25;
        int mixed = -(-(state ^ 0x25 | low));
        next = (low & mixed) + (mixed | low);
        sStateA = next % 128;
        parity = next % 2;
    }

    /**
     * mapBindings walks the inflated view tree and returns the 33-slot array that the other
     * constructors read.
     */
    public SettingsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * This intermediate constructor exists because Java requires the super call first. Chaining
     * through this(...) lets nextItemIndexes run before the parent constructor receives its casts.
     */
    private SettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, bindings, nextItemIndexes());
    }

    /**
     * Every cast must agree with the include table. A slot holding another type throws
     * ClassCastException, and a slot mapBindings left empty passes null. Each child passed to
     * setContainedBinding is registered with this binding as its container.
     */
    private SettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings, int[] itemIndexes) {
        super(component, view, (ToolbarLightBinding) bindings[23], (AppTextView) bindings[3],
                (SettingsItemBinding) bindings[22], (SettingsItemBinding) bindings[15],
                (SettingsItemBinding) bindings[itemIndexes[0]], (SettingsItemBinding) bindings[itemIndexes[1]],
                (SettingsItemBinding) bindings[itemIndexes[2]], (SettingsItemBinding) bindings[itemIndexes[3]],
                (SettingsNewFeatureItemBinding) bindings[20], (SettingsItemCanDisableBinding) bindings[19]);
        setContainedBinding(toolbar);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentLayout = (InsetsContainer) bindings[1];
        this.contentLayout.setTag(null);
        ((ScrollContainer) bindings[2]).setTag(null);
        titleText.setTag(null);
        setContainedBinding(aboutItem);
        setContainedBinding(changePasscodeItem);
        setContainedBinding(darkThemeItem);
        setContainedBinding(feedbackItem);
        setContainedBinding(issueItem);
        setContainedBinding(resetAppItem);
        setContainedBinding(shareAppItem);
        setContainedBinding(transactionHistoryItem);
        // Stores this binding on the root view under that tag key, so the binding can be looked up
        // from the view later.
        view.setTag(2131362324, this);
        // Replaces the initial all-ones flags with 0x400 and schedules the first pass, so the
        // one-time setup in executeBindings runs once the view is attached.
        invalidateAll();
    }

    // Steps the counter and picks the binding slots of four of the settings items.
    private static int[] nextItemIndexes() {
        int state = sStateA;
        int next = ((state ^ 0x63 | state & 0x63) << 1) - (~state & 0x63 | state & ~0x63);
        sStateB = next % 128;
        // When the stepped value is odd, the four returned slots 21, 18, 17 and 16 all hold
        // layout_settings_item bindings according to the include table.
        int odd = next % 2 == 0 ? 0 : 1;
        if (odd != 1) {
            return new int[] {89, 94, 10, 0};
        }
        return new int[] {21, 18, 17, 16};
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        this.changePasscodeItem.invalidateAll();
        this.resetAppItem.invalidateAll();
        this.issueItem.invalidateAll();
        this.feedbackItem.invalidateAll();
        this.transactionHistoryItem.invalidateAll();
        this.shareAppItem.invalidateAll();
        this.darkThemeItem.invalidateAll();
        this.aboutItem.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.changePasscodeItem.hasPendingBindings()) {
            return true;
        }
        if (this.resetAppItem.hasPendingBindings()) {
            return true;
        }
        if (this.issueItem.hasPendingBindings()) {
            return true;
        }
        if (this.feedbackItem.hasPendingBindings()) {
            return true;
        }
        if (this.transactionHistoryItem.hasPendingBindings()) {
            return true;
        }
        if (this.shareAppItem.hasPendingBindings()) {
            return true;
        }
        if (this.darkThemeItem.hasPendingBindings()) {
            return true;
        }
        if (this.aboutItem.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleProvider owner) {
        int state = sStateB;
        int low = state & 0x13;
        int high = state ^ 0x13 | low;
        int next = ((low | high) << 1) - (high ^ low);
        sStateA = next % 128;
        int parity = next % 2;
        super.setLifecycleOwner(owner);
        this.changePasscodeItem.setLifecycleOwner(owner);
        state = sStateB;
        low = state & 0x17;
        next = low + (state ^ 0x17 | low);
        sStateA = next % 128;
        parity = next % 2;
        this.resetAppItem.setLifecycleOwner(owner);
        ViewDataBinding issueItem = this.issueItem;
        state = sStateB;
        low = state & 0x75;
        high = (state | 0x75) & ~low;
        int doubled = low << 1;
        next = (high ^ doubled) + ((high & doubled) << 1);
        sStateA = next % 128;
        parity = next % 2;
        issueItem.setLifecycleOwner(owner);
        this.feedbackItem.setLifecycleOwner(owner);
        ViewDataBinding transactionHistoryItem = this.transactionHistoryItem;
        state = sStateA;
        low = state & 0x1d;
        high = (state | 0x1d) & ~low;
        doubled = low << 1;
        next = ((high | doubled) << 1) - (high ^ doubled);
        sStateB = next % 128;
        if (next % 2 != 0) {
            transactionHistoryItem.setLifecycleOwner(owner);
            this.shareAppItem.setLifecycleOwner(owner);
        } else {
            transactionHistoryItem.setLifecycleOwner(owner);
            this.shareAppItem.setLifecycleOwner(owner);
            int trap = 92 / 0;
        }
        this.darkThemeItem.setLifecycleOwner(owner);
        this.aboutItem.setLifecycleOwner(owner);
        state = sStateB;
        int sum = (state ^ 0x68) + ((state & 0x68) << 1);
        next = (sum & ~0) + (sum | 0xffffffff);
        sStateA = next % 128;
        parity = next % 2;
        this.toolbar.setLifecycleOwner(owner);
        state = sStateB;
        low = state & 0x39;
        next = ((state | 0x39) & ~low) - ~(low << 1) - 1;
        sStateA = next % 128;
        parity = next % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int state = sStateB;
        int mixed = state & ~0x67 | ~state & 0x67;
        int doubled = -(-((state & 0x67) << 1));
        int next = (mixed & doubled) + (doubled | mixed);
        sStateA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        switch (localFieldId) {
            case 0: {
                boolean changed = markFlag1(fieldId);
                state = sStateB;
                int low = state & 0x4b;
                int high = (state ^ 0x4b | low) << 1;
                int negated = -((state | 0x4b) & ~low);
                next = (high & negated) + (negated | high);
                sStateA = next % 128;
                if (next % 2 != 0) {
                    int trap = 33 / 0;
                    return changed;
                }
                return changed;
            }
            case 1: {
                boolean changed = markFlag2(fieldId);
                next = sStateB + 33;
                sStateA = next % 128;
                if (next % 2 == 0) {
                    return changed;
                }
                ((SettingsBindingImpl) null).hashCode();
                return changed;
            }
            case 2: {
                boolean changed = markFlag4(fieldId);
                state = sStateB;
                int low = state & 0x7d;
                next = ((state | 0x7d) & ~low) + (low << 1);
                sStateA = next % 128;
                if (next % 2 != 0) {
                    int trap = 61 / 0;
                    return changed;
                }
                return changed;
            }
            case 3: {
                boolean changed = markFlag8(fieldId);
                state = sStateB;
                next = (state & 0x25) - ~-(-(state | 0x25)) - 1;
                sStateA = next % 128;
                if (next % 2 != 0) {
                    ((SettingsBindingImpl) null).hashCode();
                    return changed;
                }
                return changed;
            }
            case 4: {
                boolean changed = markFlag16(fieldId);
                state = sStateA;
                int low = state & 0x17;
                next = ((state ^ 0x17 | low) << 1) - ~-((state | 0x17) & ~low) - 1;
                sStateB = next % 128;
                if (next % 2 == 0) {
                    ((SettingsBindingImpl) null).hashCode();
                    return changed;
                }
                return changed;
            }
            case 5: {
                boolean changed = markFlag32(fieldId);
                state = sStateA;
                int low = state & 0xd;
                int high = (state | 0xd) & ~low;
                int shiftedLow = -(-(low << 1));
                next = (high ^ shiftedLow) + ((high & shiftedLow) << 1);
                sStateB = next % 128;
                int parity = next % 2;
                return changed;
            }
            case 6: {
                boolean changed = markFlag64(fieldId);
                state = sStateB;
                next = ((state ^ 0x79 | state & 0x79) << 1) - ~-(~state & 0x79 | state & ~0x79) - 1;
                sStateA = next % 128;
                if (next % 2 == 0) {
                    return changed;
                }
                int trap = 7 / 0;
                return changed;
            }
            case 7: {
                boolean changed = markFlag128(fieldId);
                state = sStateA;
                next = (state ^ 0x19) + ((state & 0x19) << 1);
                sStateB = next % 128;
                int parity = next % 2;
                return changed;
            }
            case 8: {
                boolean changed = markFlag256(fieldId);
                state = sStateA;
                next = (state & 0xb) + (state | 0xb);
                sStateB = next % 128;
                if (next % 2 == 0) {
                    ((SettingsBindingImpl) null).hashCode();
                    return changed;
                }
                return changed;
            }
            default:
                break;
        }
        state = sStateB;
        next = ((state | 0x67) << 1) - ~-(state ^ 0x67) - 1;
        sStateA = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Only fieldId 0, the data-binding code for a whole-object change, marks the bit. Any other
     * fieldId returns false, so the caller does not schedule a rebind for it.
     */
    private boolean markFlag1(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean markFlag2(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean markFlag4(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean markFlag8(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean markFlag16(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean markFlag32(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean markFlag64(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean markFlag128(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Same pattern as the other markFlag methods, using bit 256 for localFieldId 8, the highest id
     * that notify handles.
     */
    private boolean markFlag256(int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A notify that arrives after the snapshot
        // sets bits again, and those bits are handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only after invalidateAll. For example, flags of 0x400 enter this block, while flags
        // of 0x4 from notify(2, 0) skip it and go straight to the child passes.
        if ((0x400L & dirtyFlags) != 0L) {
            InsetsHelper.applyInsets(contentLayout, true, true, false, false);
            AppTextView titleText = this.titleText;
            // The typeface is loaded through FontHelper using the view's own context and a font
            // resource id.
            titleText.setTypeface(FontHelper.getFont(titleText.getContext(), 2131296260));
            SettingsItemBinding aboutItem = this.aboutItem;
            mRoot.getResources();
            aboutItem.setTitle("About this app");
            SettingsItemBinding changePasscodeItem = this.changePasscodeItem;
            mRoot.getResources();
            changePasscodeItem.setTitle("Change passcode");
            SettingsItemBinding darkThemeItem = this.darkThemeItem;
            mRoot.getResources();
            darkThemeItem.setTitle("Dark theme");
            SettingsItemBinding feedbackItem = this.feedbackItem;
            mRoot.getResources();
            feedbackItem.setTitle("Give us feedback");
            SettingsItemBinding issueItem = this.issueItem;
            mRoot.getResources();
            issueItem.setTitle("Have an issue?");
            SettingsItemBinding resetAppItem = this.resetAppItem;
            mRoot.getResources();
            resetAppItem.setTitle("Reset this app");
            SettingsNewFeatureItemBinding shareAppItem = this.shareAppItem;
            mRoot.getResources();
            shareAppItem.setTitle("Share Singpass app");
            // Turns on the new-feature marker of the share item on each full refresh.
            this.shareAppItem.showNewFeature();
            SettingsItemCanDisableBinding transactionHistoryItem = this.transactionHistoryItem;
            mRoot.getResources();
            transactionHistoryItem.setTitle("Transaction history");
        }
        // The mask 0x600 covers 0x400 and 0x200, so a full refresh from invalidateAll re-enables
        // the transaction history item every time.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.transactionHistoryItem.setDisabled(false);
        }
        // The children run on every pass, whatever the flags say, so a child's own pending changes
        // are flushed even when this binding had nothing dirty. The toolbar is handled last.
        executeBindingsOn(changePasscodeItem);
        executeBindingsOn(resetAppItem);
        executeBindingsOn(this.issueItem);
        executeBindingsOn(this.feedbackItem);
        executeBindingsOn(this.transactionHistoryItem);
        executeBindingsOn(this.shareAppItem);
        executeBindingsOn(this.darkThemeItem);
        executeBindingsOn(aboutItem);
        executeBindingsOn(toolbar);
    }
}
