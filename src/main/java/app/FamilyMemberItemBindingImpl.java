/*
 * Binds a family member row: each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings later copies and clears the bits under the lock and updates only the
 * views whose inputs changed. Bit 1 is the member, 2 status, 4 removable, 8 outline, 16 icon
 * resource and 32 the invalidate-all bit. The static table maps view ids to slots in the bindings
 * array that the private constructor casts into the view fields.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryFamilyMember;
import sg.zentanix.sp.R;

public final class FamilyMemberItemBindingImpl extends FamilyMemberItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; there are no included
     * layouts.
     */
    private static final SparseIntArray sViewsWithIds;

    // counters that pick the branch values in the static initializer
    private static int sFlagA = 1;
    private static int sFlagB;

    /**
     * Starts with every bit set, so the object counts as pending even before invalidateAll narrows
     * it to 32.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fields initialise in text order, so sFlagA is 1 and sFlagB 0 here; i is 67, which is
        // odd, so the first branch runs and sFlagA becomes 67.
        int i = sFlagB + 67;
        sFlagA = i % 128;
        if (i % 2 != 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivNric, 4);
            sViewsWithIds.put(sg.zentanix.sp.R.id.viewSEFMVerticalLine, 5);
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivNric, 4);
            sViewsWithIds.put(sg.zentanix.sp.R.id.viewSEFMVerticalLine, 4);
        }
        // With sFlagA at 67, i2 is 168, which is even, so the first branch runs (slot 6, i4 7) and
        // sFlagB becomes 40.
        int i2 = sFlagA + 101;
        sFlagB = i2 % 128;
        int i4;
        if (i2 % 2 == 0) {
            sViewsWithIds.put(2131362624, 6);
            i4 = 7;
        } else {
            sViewsWithIds.put(2131362624, 19);
            i4 = 56;
        }
        sViewsWithIds.put(2131362474, i4);
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivIcon, 8);
        sViewsWithIds.put(sg.zentanix.sp.R.id.flRemoveButton, 9);
        // i3 is 67 plus 71, giving 138, which is even, so tvName gets slot 10.
        int i3 = sFlagA + 71;
        sFlagB = i3 % 128;
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvName, i3 % 2 != 0 ? 58 : 10);
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivFamilyHubIcon, 11);
    }

    public FamilyMemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots; the private constructor reads slots 0 to 3, 6 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FamilyMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ItemRootLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (View) bindings[6]
            , (ImageView) bindings[1]
            , (ActionIconView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags on the bound views, then stores this binding on the root under
        // R.id.dataBinding so it can be found from the view.
        this.avatarIcon.setTag(null);
        this.photo.setTag(null);
        this.actionIcon.setTag(null);
        this.nricText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass so the views get values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 32 is the bit shared by every mask in executeBindings (33, 62 and 34), so a full
                // invalidate refreshes all views.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter or invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFamilyMember(SafeEntryFamilyMember FamilyMember) {
        this.familyMember = FamilyMember;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setStatus(int status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setRemovable() {
        // only ever clears the flag
        this.removable = false;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 only feeds mask 62, so this call still redraws the avatar card.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setOutline(ViewOutlineProvider outline) {
        // the provider itself is not stored
        synchronized(this) {
            // Bit 8 is part of mask 62, so this redraws the card even though the provider is
            // dropped.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setIconRes(int iconRes) {
        // iconRes is read only by bindCard, through bit 16 in mask 62.
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeEntryFamilyMember familyMember = this.familyMember;
        int status = this.status;
        int iconRes = this.iconRes;
        String familyMemberPartialNricDate = null;
        String familyMemberNickname = null;

        if ((dirtyFlags & 33L) != 0) {
            // A null member leaves both strings null, and those nulls are what the text setters
            // receive.
            if (familyMember != null) {
                // read familyMember.partialNricDate
                familyMemberPartialNricDate = familyMember.getPartialNricDate();
                // read familyMember.nickname
                familyMemberNickname = familyMember.getNickname();
            }
        }
        // Mask 62 covers status, removable, outline, icon resource and invalidate-all, so any of
        // them redraws the card; the other arguments are fixed constants.
        if ((dirtyFlags & 62L) != 0) {
            BindingAdapters.bindCard(this.avatarIcon, status, iconRes, false, 0, 0.0F, false);
        }
        // Mask 34: only a status change or a full invalidate updates the photo's status icon.
        if ((dirtyFlags & 34L) != 0) {
            BindingAdapters.bindStatusIcon(this.photo, status, true);
        }
        if ((dirtyFlags & 33L) != 0) {
            // The nickname goes to actionIcon and the partial NRIC date to nricText.
            TextAdapters.Setters.setText(this.actionIcon, familyMemberNickname);
            TextAdapters.Setters.setText(this.nricText, familyMemberPartialNricDate);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // no observable fields; only advances the counter
        int i = sFlagB + 39;
        sFlagA = i % 128;
        // Always false, so no local field change ever triggers a rebind from here.
        return false;
    }

}
