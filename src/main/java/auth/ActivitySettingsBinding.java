/*
 * Builds the settings screen's view binding: it maps the inflated view tree into a 44-slot array
 * of views and included row bindings, hands those to the base binding, then keeps a dirty-flag
 * bitmask that decides what executeBindings rewrites. Construction runs from the public
 * constructor through mapBindings and includeSlots into the base constructor, then registers every
 * included binding and calls invalidateAll. invalidateAll, setLifecycleAlive and notify set bits
 * in mDirtyFlags under the object's lock, and executeBindings snapshots and clears them. The
 * static counters sStateA and sStateB are rewritten throughout, each result reduced modulo 128.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ActivitySettingsBinding extends ActivitySettingsBindingBase {
    /**
     * Written from sStateB, and read to produce sStateB, in the static block, setLifecycleOwner
     * and notify; every write is a value modulo 128, so it stays within -127..127.
     */
    private static int sStateA;
    /**
     * Table of included layouts for mapBindings, sized to the same 44 slots passed at
     * construction; only groups 0 and 2 are filled.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its fixed slot in the bindings array, covering slots 4–18 and
     * 32–43, so it never overlaps the include slots 19–31.
     */
    private static final SparseIntArray sViewIds;
    /**
     * Bitmask of pending work: local fields 0–12 set bits 1 through 4096, setLifecycleAlive sets
     * 8192 and invalidateAll sets 16384; guarded by synchronizing on this binding.
     */
    private long mDirtyFlags;
    /**
     * Partner counter to sStateA, written modulo 128 from sStateA's value and read to produce it.
     */
    private static int sStateB;

    static {
        sStateA = 1;
        // 44 must match the count given to mapBindings in the public constructor; every index in
        // sIncludes and sViewIds has to stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        String[] otIncludes = {"layout_toolbar_light"};
        int[] oiIncludes = {19};
        int[] riIncludes = {R.layout.layout_toolbar_light};
        // Derives sStateA from sStateB plus 11, kept modulo 128; the view and include tables below
        // do not depend on it.
        int step = sStateB + 11;
        sStateA = step % 128;
        int parity = step % 2;
        // Group 0 places the light toolbar include at slot 19, which is where the base
        // constructor's toolbar argument is read from when includeSlots returns its second array.
        sIncludes.layouts[0] = otIncludes;
        sIncludes.indexes[0] = oiIncludes;
        sIncludes.layoutIds[0] = riIncludes;
        // Twelve include names for group 2; entry k pairs with slot 20 + k and with the layout id
        // at the same position, so entries 5 and 6 land in slots 25 and 26.
        String[] iterator = new String[12];
        iterator[0] = "layout_settings_item";
        iterator[1] = "layout_settings_item";
        iterator[2] = "layout_settings_item";
        iterator[3] = "layout_settings_item";
        iterator[4] = "layout_settings_item";
        int state1 = sStateB;
        int low1 = state1 & 0x1f;
        int shifted1 = (state1 ^ 0x1f | low1) << 1;
        int negated1 = -((state1 | 0x1f) & ~low1);
        int next1 = ((shifted1 | negated1) << 1) - (negated1 ^ shifted1);
        sStateA = next1 % 128;
        int parity1 = next1 % 2;
        iterator[5] = "layout_settings_item_can_disable";
        iterator[6] = "layout_settings_new_feature_item";
        iterator[7] = "layout_settings_item";
        iterator[8] = "layout_settings_item";
        iterator[9] = "layout_settings_item";
        iterator[10] = "layout_settings_item";
        iterator[11] = "layout_settings_item";
        sIncludes.layouts[2] = iterator;
        // Slots 20–31 follow the toolbar at 19; the constructor casts os[25] to the disable-able
        // row and os[26] to the new-feature row, matching entries 5 and 6 above.
        sIncludes.indexes[2] = new int[]{20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
        // layouts, indexes and layoutIds for a group must keep the same length and order, since
        // mapBindings pairs them by position.
        sIncludes.layoutIds[2] = new int[]{R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item_can_disable, R.layout.layout_settings_new_feature_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item, R.layout.layout_settings_item};
        sViewIds = new SparseIntArray();

        // Raw resource ids and R.id constants are mixed here; either form only tells mapBindings
        // which slot a found view is stored in.
        sViewIds.put(2131362513, 4);
        sViewIds.put(2131362526, 5);
        int state2 = sStateB;
        int next2 = ((state2 | 0xd) << 1) - (state2 ^ 0xd);
        sStateA = next2 % 128;
        int parity2 = next2 % 2;
        sViewIds.put(R.id.vDivider1, 6);
        sViewIds.put(R.id.vDivider2, 7);
        sViewIds.put(R.id.vDividerUnderDigitalIdentity, 8);
        sViewIds.put(2131363528, 9);
        sViewIds.put(2131363516, 10);
        sViewIds.put(2131363517, 11);
        int next3 = sStateB + 125;
        sStateA = next3 % 128;
        int parity3 = next3 % 2;
        sViewIds.put(R.id.vDivider6, 12);
        sViewIds.put(R.id.vDividerUnderShareApp, 13);
        sViewIds.put(R.id.vDividerUnderDarkTheme, 14);
        sViewIds.put(2131363532, 15);
        sViewIds.put(R.id.vDividerUnderReset, 16);
        sViewIds.put(R.id.vDividerUnderSgidReset, 17);
        sViewIds.put(2131363521, 18);
        int state4 = sStateB;
        int low4 = state4 & 0x77;
        int shifted4 = (state4 ^ 0x77 | low4) << 1;
        int negated4 = -((state4 | 0x77) & ~low4);
        int next4 = (shifted4 ^ negated4) + ((negated4 & shifted4) << 1);
        sStateA = next4 % 128;
        int parity4 = next4 % 2;
        // Slots 32–43 resume after the include rows; several of them are passed straight to the
        // base constructor as RowLayout views.
        sViewIds.put(2131362568, 32);
        sViewIds.put(R.id.tvAccountTitle, 33);
        sViewIds.put(2131362578, 34);
        sViewIds.put(2131362576, 35);
        sViewIds.put(2131363333, 36);
        sViewIds.put(2131363383, 37);
        // From here the direction flips: sStateB is derived from sStateA.
        int state5 = sStateA;
        int low5 = state5 & 0xd;
        int next5 = low5 + (state5 ^ 0xd | low5);
        sStateB = next5 % 128;
        int parity5 = next5 % 2;
        sViewIds.put(2131363547, 38);
        sViewIds.put(2131362586, 39);
        sViewIds.put(2131362584, 40);
        sViewIds.put(2131362575, 41);
        sViewIds.put(2131362581, 42);
        sViewIds.put(2131362583, 43);
        int state6 = sStateA;
        int low6 = state6 & 0x3f;
        int next6 = ((state6 ^ 0x3f | low6) << 1) - ((state6 | 0x3f) & ~low6);
        sStateB = next6 % 128;
        int parity6 = next6 % 2;
    }

    /**
     * mapBindings walks the view tree once and returns the 44-element array filled according to
     * sIncludes and sViewIds.
     */
    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 44, sIncludes, sViewIds));
    }

    /**
     * Adds the six variable slot indexes from includeSlots before delegating to the constructor
     * that builds the base binding.
     */
    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        this(bindingComponent, view, os, includeSlots());
    }

    /**
     * The base class receives fixed slots plus six taken from slots: slots[0..2] are RowLayouts,
     * slots[3] the toolbar binding, slots[4] the title bar and slots[5] a settings row. With {43,
     * 40, 39, 19, 1, 31}, the toolbar comes from os[19] and the title bar from os[1].
     */
    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View view, Object[] os, int[] slots) {
        super(bindingComponent, view, (ScrollContainer) os[2], (RowLayout) os[32], (RowLayout) os[41],
                (RowLayout) os[35], (RowLayout) os[34], (RowLayout) os[42], (RowLayout) os[slots[0]],
                (RowLayout) os[slots[1]], (RowLayout) os[slots[2]], (LayoutToolbarLightBinding) os[slots[3]],
                (TitleBar) os[slots[4]], (TitleTextView) os[3], (LayoutSettingsItemBinding) os[slots[5]],
                (LayoutSettingsItemBinding) os[20], (LayoutSettingsItemBinding) os[27],
                (LayoutSettingsItemBinding) os[21], (LayoutSettingsItemBinding) os[24],
                (LayoutSettingsItemBinding) os[22], (LayoutSettingsItemBinding) os[23],
                (LayoutSettingsItemBinding) os[29], (LayoutSettingsItemBinding) os[30],
                (LayoutSettingsNewFeatureItemBinding) os[26], (LayoutSettingsItemCanDisableBinding) os[25],
                (LayoutSettingsItemBinding) os[28]);
        // Overwritten by invalidateAll at the end of this constructor, which leaves only bit 16384
        // set.
        mDirtyFlags = -1L;
        // Tags on mapped views are cleared once mapBindings has finished reading them.
        mRootLayout.setTag(null);
        // Registers each included binding as a child of this one, so all thirteen children belong
        // to this binding.
        setContainedBinding(mToolbar);
        ((LinearLayout) os[0]).setTag(null);
        mTitleBar.setTag(null);
        mTitleView.setTag(null);
        setContainedBinding(mAboutApp);
        setContainedBinding(mChangePasscode);
        setContainedBinding(mDarkTheme);
        setContainedBinding(mDigitalIdentity);
        setContainedBinding(mFeedback);
        setContainedBinding(mHaveIssue);
        setContainedBinding(mResearch);
        setContainedBinding(mResetApp);
        setContainedBinding(mResetSgid);
        setContainedBinding(mSharePassApp);
        setContainedBinding(mTransactionHistory);
        setContainedBinding(mReportVulnerability);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up
        // later from the view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first bind with bit 16384, which makes executeBindings set every row label
        // and the enabled state.
        invalidateAll();
    }

    // Chooses the bound-view slots handed to the base constructor; driven by the state counters.
    private static int[] includeSlots() {
        // The bit operations reduce to sStateB + 107; for example, sStateB = 0 gives low 0 and
        // high 107, so 214 - 107 = 107. That value is odd, so 39 is chosen and the second array is
        // returned; an even sum returns the first array.
        int state = sStateB;
        int low = state & 0x6b;
        int high = -(-(state ^ 0x6b | low));
        int next = ((low | high) << 1) - (high ^ low);
        sStateA = next % 128;
        if ((next % 2 == 0 ? 80 : 39) != 39) {
            return new int[]{93, 13, 89, 73, 0, 111};
        }
        return new int[]{43, 40, 39, 19, 1, 31};
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any pending bits 1–8192 are replaced by 16384 alone. Because
        // 16384 also falls inside executeBindings' 24576 mask, the enabled state is reapplied as
        // well.
        synchronized (this) {
            mDirtyFlags = 16384L;
        }
        // Each child is invalidated too, so its own bindings rerun on the next pass.
        mToolbar.invalidateAll();
        mChangePasscode.invalidateAll();
        mDigitalIdentity.invalidateAll();
        mHaveIssue.invalidateAll();
        mResearch.invalidateAll();
        mFeedback.invalidateAll();
        mTransactionHistory.invalidateAll();
        mSharePassApp.invalidateAll();
        mDarkTheme.invalidateAll();
        mReportVulnerability.invalidateAll();
        mResetApp.invalidateAll();
        mResetSgid.invalidateAll();
        mAboutApp.invalidateAll();
        // Asks the framework to run executeBindings later instead of binding synchronously here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; then the children are checked
        // in the same order as invalidateAll, and the first pending one ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        if (mChangePasscode.hasPendingBindings()) {
            return true;
        }
        if (mDigitalIdentity.hasPendingBindings()) {
            return true;
        }
        if (mHaveIssue.hasPendingBindings()) {
            return true;
        }
        if (mResearch.hasPendingBindings()) {
            return true;
        }
        if (mFeedback.hasPendingBindings()) {
            return true;
        }
        if (mTransactionHistory.hasPendingBindings()) {
            return true;
        }
        if (mSharePassApp.hasPendingBindings()) {
            return true;
        }
        if (mDarkTheme.hasPendingBindings()) {
            return true;
        }
        if (mReportVulnerability.hasPendingBindings()) {
            return true;
        }
        if (mResetApp.hasPendingBindings()) {
            return true;
        }
        if (mResetSgid.hasPendingBindings()) {
            return true;
        }
        if (mAboutApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleAlive(boolean lifecycleAlive) {
        // The field is written before the flag is raised, so the executeBindings pass triggered
        // here reads the new value.
        this.mLifecycleAlive = lifecycleAlive;
        synchronized (this) {
            // Bit 8192 falls within executeBindings' 24576 mask, so only the enabled state of the
            // transaction-history row is redone.
            mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        int state = sStateB;
        int low = state & 0x13;
        // Reduces to sStateB + 0x13; for sStateB = 0 that gives 19, which is odd, so parity 1
        // picks 8 and the else arm runs.
        int next = low + (state ^ 0x13 | low);
        sStateA = next % 128;
        int parity = next % 2;
        int fallback = 8;
        ViewDataBinding changePasscode;
        // Either arm passes the owner to the base class and the toolbar, then loads
        // mChangePasscode for the next step.
        if ((parity == 0 ? 23 : 8) != 8) {
            super.setLifecycleOwner(lifecycleOwner);
            mToolbar.setLifecycleOwner(lifecycleOwner);
            changePasscode = this.mChangePasscode;
            int length = ((Object[]) null).length;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            mToolbar.setLifecycleOwner(lifecycleOwner);
            changePasscode = this.mChangePasscode;
        }
        int state1 = sStateA;
        int low1 = state1 & 0x3d;
        int high1 = state1 ^ 0x3d | low1;
        int next1 = (low1 & high1) + (high1 | low1);
        sStateB = next1 % 128;
        int parity1 = next1 % 2;
        // Owners reach the rows in the same order used by invalidateAll and hasPendingBindings.
        changePasscode.setLifecycleOwner(lifecycleOwner);
        mDigitalIdentity.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding haveIssue = mHaveIssue;
        int state2 = sStateA;
        int flipped2 = state2 & ~0x2b | ~state2 & 0x2b;
        int carry2 = (state2 & 0x2b) << 1;
        int next2 = ((flipped2 | carry2) << 1) - (carry2 ^ flipped2);
        sStateB = next2 % 128;
        ViewDataBinding feedback;
        // Either arm forwards the owner to mHaveIssue and mResearch, then loads mFeedback.
        if ((next2 % 2 != 0 ? 65 : 21) == 21) {
            haveIssue.setLifecycleOwner(lifecycleOwner);
            mResearch.setLifecycleOwner(lifecycleOwner);
            feedback = mFeedback;
        } else {
            haveIssue.setLifecycleOwner(lifecycleOwner);
            mResearch.setLifecycleOwner(lifecycleOwner);
            feedback = mFeedback;
            int length = ((Object[]) null).length;
        }
        int state3 = sStateB;
        int low3 = state3 & 0x6b;
        int high3 = state3 | 0x6b;
        int next3 = (low3 ^ high3) + ((high3 & low3) << 1);
        sStateA = next3 % 128;
        int parity3 = next3 % 2;
        feedback.setLifecycleOwner(lifecycleOwner);
        mTransactionHistory.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding sharePassApp = mSharePassApp;
        int state4 = sStateB;
        int high4 = state4 | 0x43;
        int next4 = (high4 << 1) - (~(state4 & 0x43) & high4);
        sStateA = next4 % 128;
        int parity4 = next4 % 2;
        sharePassApp.setLifecycleOwner(lifecycleOwner);
        mDarkTheme.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding reportVulnerability = mReportVulnerability;
        int state5 = sStateA;
        int mixed5 = ((state5 | 0x4a) << 1) - (state5 ^ 0x4a);
        // (x & ~0) + (x | -1) equals x - 1, so this is mixed5 minus one.
        int next5 = (mixed5 & ~0) + (mixed5 | 0xffffffff);
        sStateB = next5 % 128;
        int parity5 = next5 % 2;
        reportVulnerability.setLifecycleOwner(lifecycleOwner);
        mResetApp.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding resetSgid = mResetSgid;
        int state6 = sStateB;
        // Because ~-y equals y - 1, this reduces to sStateB + 1; for sStateB = 0 the result is 1,
        // which is odd, so branch keeps fallback 8 and the first arm runs.
        int next6 = ((state6 | 1) << 1) - ~-(state6 ^ 1) - 1;
        sStateA = next6 % 128;
        int branch = next6 % 2 == 0 ? 7 : fallback;
        // Either arm gives the owner to the last two rows, mResetSgid and mAboutApp.
        if (branch != 7) {
            resetSgid.setLifecycleOwner(lifecycleOwner);
            mAboutApp.setLifecycleOwner(lifecycleOwner);
        } else {
            resetSgid.setLifecycleOwner(lifecycleOwner);
            mAboutApp.setLifecycleOwner(lifecycleOwner);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // shifted - 1 is rewritten as (x & ~0) + (x | -1), so next is sStateB + 23; for sStateB =
        // 0 that is 23.
        int start = sStateB + 25;
        int flag = 1;
        int shifted = start - 1;
        int next = (shifted & ~0) + (shifted | 0xffffffff);
        sStateA = next % 128;
        int parity = next % 2;
        int marker = 50;

        // localFieldId 0–12 each routes to the matching markDirty method, which sets bit 1 << id;
        // any other id is left to the default case.
        switch (localFieldId) {
            case 0: {
                // The return value is taken before the counter update, so what notify returns
                // depends only on markDirty0.
                boolean dirty = markDirty0(fieldId);
                int state = sStateB;
                int low = state & 0x79;
                int high = (state ^ 0x79 | low) << 1;
                int negated = -((state | 0x79) & ~low);
                int result = (high ^ negated) + ((negated & high) << 1);
                sStateA = result % 128;
                if ((result % 2 != 0 ? 0 : flag) != 0) {
                    int trap = 92 / 0;
                    return dirty;
                }
                return dirty;
            }
            case 1: {
                boolean dirty = markDirty1(fieldId);
                int state = sStateB;
                int low = state & 0x39;
                int high = state | 0x39;
                int result = (low & high) + (high | low);
                sStateA = result % 128;
                if ((result % 2 == 0 ? 63 : 74) != 63) {
                    return dirty;
                }
                int trap = 72 / 0;
                return dirty;
            }
            case 2: {
                boolean dirty = markDirty2(fieldId);
                int state = sStateB;
                // The XOR term plus twice the AND term equals sStateB + 0x17.
                int result = (state & ~0x17 | ~state & 0x17) + ((state & 0x17) << 1);
                sStateA = result % 128;
                int resultParity = result % 2;
                return dirty;
            }
            case 3: {
                boolean dirty = markDirty3(fieldId);
                int state = sStateA;
                int result = ((state | 0x63) << 1) - (state ^ 0x63);
                sStateB = result % 128;
                if ((result % 2 != 0 ? 73 : 86) != 73) {
                    return dirty;
                }
                int length = ((Object[]) null).length;
                return dirty;
            }
            case 4: {
                boolean dirty = markDirty4(fieldId);
                int state = sStateA;
                int low = state & 0xb;
                int high = state ^ 0xb | low;
                int result = (low & high) + (high | low);
                sStateB = result % 128;
                int resultParity = result % 2;
                return dirty;
            }
            case 5: {
                boolean dirty = markDirty5(fieldId);
                int state = sStateB + 11 - 1;
                int result = ~state + ((state & ~0) << 1);
                sStateA = result % 128;
                if ((result % 2 == 0 ? 58 : 45) != 45) {
                    int trap = 80 / 0;
                    return dirty;
                }
                return dirty;
            }
            case 6: {
                boolean dirty = markDirty6(fieldId);
                // Reduces to sStateA + 95 before the modulo.
                int result = sStateA + 97 - 1 - 1;
                sStateB = result % 128;
                int resultParity = result % 2;
                return dirty;
            }
            case 7: {
                boolean dirty = markDirty7(fieldId);
                int state = sStateB;
                int low = state & 5;
                int high = -(-(state ^ 5 | low));
                int result = (low & high) + (high | low);
                sStateA = result % 128;
                if ((result % 2 == 0 ? 66 : 80) != 80) {
                    ((ActivitySettingsBinding) null).superHashCode();
                    return dirty;
                }
                return dirty;
            }
            case 8: {
                boolean dirty = markDirty8(fieldId);
                int state = sStateA;
                int low = state & 0x55;
                int result = low + (state ^ 0x55 | low);
                sStateB = result % 128;
                if ((result % 2 != 0 ? 98 : 36) != 98) {
                    return dirty;
                }
                int trap = 19 / 0;
                return dirty;
            }
            case 9: {
                boolean dirty = markDirty9(fieldId);
                int state = sStateA;
                int result = (state & 0x32) + (state | 0x32) - 0 - 1;
                sStateB = result % 128;
                if ((result % 2 != 0 ? 62 : 87) != 62) {
                    return dirty;
                }
                ((ActivitySettingsBinding) null).superHashCode();
                return dirty;
            }
            case 10: {
                boolean dirty = markDirty10(fieldId);
                int state = sStateA;
                int low = state & 0x77;
                int result = ((state ^ 0x77 | low) << 1) - ((state | 0x77) & ~low);
                sStateB = result % 128;
                int resultParity = result % 2;
                return dirty;
            }
            case 11: {
                boolean dirty = markDirty11(fieldId);
                int state = sStateA;
                int low = state & 0x4d;
                int high = -(-(state ^ 0x4d | low));
                int result = (low & high) + (high | low);
                sStateB = result % 128;
                if ((result % 2 != 0 ? 0 : flag) != 0) {
                    return dirty;
                }
                ((ActivitySettingsBinding) null).superHashCode();
                return dirty;
            }
            case 12: {
                boolean dirty = markDirty12(fieldId);
                int state = sStateA;
                int low = state & 0x29;
                int high = state | 0x29;
                int result = ((low | high) << 1) - (high ^ low);
                sStateB = result % 128;
                if ((result % 2 == 0 ? 82 : marker) != 82) {
                    int length = ((Object[]) null).length;
                    return dirty;
                }
                return dirty;
            }
            // Unknown local field ids return false, so no rebind is requested for them.
            default: {
                int state = sStateB;
                int result = (state & 0x6b) + (state | 0x6b);
                sStateA = result % 128;
                int resultParity = result % 2;
                return false;
            }
        }
    }

    private boolean markDirty0(int fieldId) {
        // Only fieldId 0, the id data binding uses for a change to the whole observed object,
        // marks the bit; a change to a single property returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bits 1 through 4096 are never tested in executeBindings; they only make
            // hasPendingBindings report true until the next pass clears them.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean markDirty1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean markDirty2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean markDirty3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The int 8 widens to long, so this sets bit 3 just as an 8L literal would.
            this.mDirtyFlags = (this.mDirtyFlags | 8);
        }
        return true;
    }

    private boolean markDirty4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean markDirty5(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean markDirty6(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean markDirty7(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same widening as markDirty3: this sets bit 7.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean markDirty8(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean markDirty9(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean markDirty10(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean markDirty11(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        return true;
    }

    private boolean markDirty12(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so flags raised while binding
            // is in progress survive for the next pass.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once after the snapshot, so both the test and the setter below see the same value.
        boolean z = this.mLifecycleAlive;
        // Bit 16384 comes only from invalidateAll, so the static labels and fonts are rewritten
        // only after a full invalidation.
        if ((j & 16384) != 0) {
            TextBindingKt.applyInsets(mTitleBar, false, true, false, false);
            mTitleView.setTypeface(FontCompat.getFont(mTitleView.getContext(), 2131296260));
            mRoot.getResources();
            mAboutApp.setText("About this app");
            mRoot.getResources();
            mChangePasscode.setText("Change passcode");
            mRoot.getResources();
            mDarkTheme.setText("Dark theme");
            mRoot.getResources();
            mDigitalIdentity.setText("Your digital identity details");
            mRoot.getResources();
            mFeedback.setText("Give us feedback");
            mRoot.getResources();
            mHaveIssue.setText("Have an issue?");
            mRoot.getResources();
            mResearch.setText("Participate in our research");
            mRoot.getResources();
            mResetApp.setText("Reset this app");
            mRoot.getResources();
            mResetSgid.setText("Reset sgID data");
            mRoot.getResources();
            // The share row takes its label through setTextDefault followed by refresh, unlike the
            // other rows, which use setText.
            mSharePassApp.setTextDefault("Share Singpass app");
            mSharePassApp.refresh();
            mRoot.getResources();
            mTransactionHistory.setText("Transaction history");
            mRoot.getResources();
            mReportVulnerability.setText("Report a vulnerability");
        }
        // 24576 is 16384 | 8192. For example, after setLifecycleAlive(false) alone, j = 8192, so
        // the row is disabled while the label block above is skipped.
        if ((j & 24576) != 0) {
            mTransactionHistory.setEnabledDefault(z);
        }
        // Children are bound on every pass regardless of this binding's flags, in the same order
        // as invalidateAll.
        executeBindingsOn(mToolbar);
        executeBindingsOn(mChangePasscode);
        executeBindingsOn(mDigitalIdentity);
        executeBindingsOn(mHaveIssue);
        executeBindingsOn(mResearch);
        executeBindingsOn(mFeedback);
        executeBindingsOn(mTransactionHistory);
        executeBindingsOn(mSharePassApp);
        executeBindingsOn(mDarkTheme);
        executeBindingsOn(mReportVulnerability);
        executeBindingsOn(mResetApp);
        executeBindingsOn(mResetSgid);
        executeBindingsOn(mAboutApp);
    }

    /**
     * Exposes the base class hashCode under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
