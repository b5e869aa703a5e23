/*
 * Binds one family member row: a check box, name text, partial NRIC text, and list-position
 * styling for the row layout and icon. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock, and requests a rebind. executeBindings snapshots and clears the
 * bits, then reruns only the view updates whose masks match. The member drives the check box and
 * texts, while position, index, disable and outline changes only rerun the row and icon position
 * bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import sg.zentanix.model.SafeEntryFamilyMember;

public final class SafeEntryFamilyMemberItemBinding extends SafeEntryFamilyMemberBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 member, 2 position, 4 disable, 8 outline provider, 16 index, 32 full invalidation.
     * Bits 64 and 128 are added only inside executeBindings, to mark a member who is not or is the
     * user.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362472, 5);
        sViewsWithIds.put(2131362473, 6);
        sViewsWithIds.put(2131362624, 7);
        sViewsWithIds.put(2131362474, 8);
        sViewsWithIds.put(2131362471, 9);
        sViewsWithIds.put(sg.zentanix.sp.R.id.flCheckBox, 10);
        sViewsWithIds.put(2131362104, 11);
        sViewsWithIds.put(2131363257, 12);
    }

    public SafeEntryFamilyMemberItemBinding(DataBindingComponent bindingComponent, View v) {
        // Thirteen slots: views tagged in the layout fill slots 0 to 4, and the ids in
        // sViewsWithIds fill slots 5 to 12. Of slots 5 to 12, only 7 and 12 are kept as fields.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 13, sIncludes, sViewsWithIds));
    }

    private SafeEntryFamilyMemberItemBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, (ItemLayout) bindings[0], (View) bindings[7], (ImageView) bindings[1], (MaterialCheckBox) bindings[4], (TextView) bindings[12], (ContentLayout) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        this.nricText.setTag(null);
        v.setTag(2131362324, this);
        synchronized (this) {
            // Bit 32 alone satisfies masks 33, 34 and 62, and the member branch then adds 64 or
            // 128, so the first pass binds every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setFamilyMember(SafeEntryFamilyMember safeEntryFamilyMember) {
        this.mFamilyMember = safeEntryFamilyMember;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int i) {
        this.mPosition = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void disable() {
        // Clears mEnabled and sets bit 4, which is in mask 62, so only the row layout binding
        // reruns.
        this.mEnabled = false;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider viewOutlineProvider) {
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setIndex(int i) {
        this.mIndex = i;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SafeEntryFamilyMember member = this.mFamilyMember;
        int position = this.mPosition;
        int index = this.mIndex;
        int checkBoxVisibility;
        boolean myself;
        String partialNric;
        boolean selected;
        // Mask 33 is the member bit or a full invalidation. A null member gives an unchecked box,
        // a row that is not the user's, and null NRIC text.
        if ((dirtyFlags & 33) != 0) {
            if (member != null) {
                partialNric = member.getPartialNric();
                myself = member.isMyself();
                selected = member.isSelected();
            } else {
                myself = false;
                selected = false;
                partialNric = null;
            }
            if ((dirtyFlags & 33) != 0) {
                // Tags the pass as self (128) or other (64) so that the nickname block below runs;
                // bit 128 also selects the formatted label.
                dirtyFlags |= myself ? 128 : 64;
                int labelFlag;
                if (myself) {
                    labelFlag = 512;
                } else {
                    labelFlag = 256;
                }
                dirtyFlags |= labelFlag;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the check box is hidden on the user's own
            // row.
            checkBoxVisibility = myself ? 8 : 0;
        } else {
            checkBoxVisibility = 0;
            myself = false;
            selected = false;
            partialNric = null;
        }
        String nickname;
        String myselfLabel;
        if ((dirtyFlags & 192) != 0) {
            if (member != null) {
                nickname = member.getNickname();
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 128) != 0) {
                // The resource string is formatted with the nickname as its single argument.
                myselfLabel = this.nameText.getResources().getString(2131952575, nickname);
            } else {
                myselfLabel = null;
            }
        } else {
            nickname = null;
            myselfLabel = null;
        }
        // The user's own entry shows the formatted label instead of the bare nickname
        if ((dirtyFlags & 33) == 0) {
            nickname = null;
        } else if (myself) {
            nickname = myselfLabel;
        }
        if ((dirtyFlags & 62) != 0) {
            // Mask 62 covers position, disable, outline, index and full invalidation. For example,
            // setIndex(3) sets bit 16, so this line reruns while the check box and texts, which
            // are gated on mask 33, stay as they are.
            BindingAdapters.bindListItem(this.itemLayout, position, index, false, 0, 0.0f, false);
        }
        if ((dirtyFlags & 34) != 0) {
            // Mask 34: only a new position or a full invalidation restyles the icon.
            BindingAdapters.bindPosition(this.iconView, position, false);
        }
        if ((dirtyFlags & 33) != 0) {
            CompoundButton compoundButton = this.checkBox;
            // The checked state is written only when it differs from the value being bound.
            if (compoundButton.isChecked() != selected) {
                compoundButton.setChecked(selected);
            }
            this.checkBox.setVisibility(checkBoxVisibility);
            TextBindings.Adapter.setText(this.nameText, nickname);
            TextBindings.Adapter.setText(this.nricText, partialNric);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        return false;
    }
}
