/*
 * Binds one InboxListMessageItem to the views of an inbox message row and keeps that row current.
 * Two dirty bits drive the work: setItem marks bit 1, while the constructor and invalidateAll set
 * bit 2. executeBindings snapshots and clears those bits under the object lock, then pushes the
 * item's text, visibility, read state, selection and call-to-action into the views. The sender
 * logo loads through Glide with an empty-logo placeholder, and the unread dog-ear background is
 * applied only on a full rebind. A static block maps layout ids to slots in the bindings array.
 */
package sg.zentanix.sgnotify.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;
import o.ConstraintLayout;
import o.DrawableLoader;
import o.Guideline;
import o.RequestBuilder;
import o.RequestManager;
import o.TextBindings;
import o.ViewBindingAdapter;

import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.model.InboxListMessageItem;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;

public class LayoutInboxSectionMessageBindingImpl extends LayoutInboxSectionMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the 15-element bindings array filled by mapBindings; the
     * constructor casts slots 0 to 14 to their view types.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sTempState;
    private static int sStateCounter = 1;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // State counter arithmetic; the parity picks the guideline binding slots
        int counter = sStateCounter;
        int shared = counter & 0x73;
        int combined = counter | 0x73;
        // With the starting counter 1, shared is 1 and combined is 115, so i2 is (115 << 1) - 114
        // = 116, the sum of the two; 116 is even, so the else branch runs.
        int i2 = ((shared | combined) << 1) - (combined ^ shared);
        sTempState = i2 % 128;
        int i;
        // An odd i2 would map glMessageEnd and glMessageStart to slots 98 and 91; an even one
        // gives slots 9 and 10, which the constructor casts to View.
        if (i2 % 2 != 0) {
            sViewsWithIds.put(R.id.glMessageEnd, 98);
            i = 91;
        } else {
            sViewsWithIds.put(R.id.glMessageEnd, 9);
            i = 10;
        }
        sViewsWithIds.put(R.id.glMessageStart, i);
        sViewsWithIds.put(R.id.glMessageTop, 11);
        sViewsWithIds.put(R.id.glMessageBottom, 12);
        // Continuing from sTempState 116, i4 is 191 and sStateCounter becomes 63; the later step
        // gives 225 and leaves sStateCounter at 97, while the parities in i5 and i8 are never
        // read.
        int i4 = sTempState + 76 - 1;
        sStateCounter = i4 % 128;
        int i5 = i4 % 2;
        sViewsWithIds.put(R.id.flLogo, 13);
        sViewsWithIds.put(R.id.ivDetails, 14);
        int i6 = sTempState;
        int i7 = (i6 & 0x6e) + (i6 | 0x6e) - 0 - 1;
        sStateCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    public LayoutInboxSectionMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutInboxSectionMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the view parameters of the base constructor; slot 0 is
        // the root ConstraintLayout.
        super(bindingComponent, root, (TextView) bindings[7], (ConstraintLayout) bindings[0], (FrameLayout) bindings[13], (Guideline) bindings[12], (View) bindings[9], (View) bindings[10], (Guideline) bindings[11], (ImageView) bindings[14], (ImageView) bindings[3], (MaterialCheckBox) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        this.btnAction.setTag(null);
        this.clInboxMessage.setTag(null);
        this.ivLogo.setTag(null);
        this.mcbSelected.setTag(null);
        this.tvMessage.setTag(null);
        this.tvSender.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.vUnreadFlag.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the initial -1 with bit 2, so the first executeBindings does a full bind,
            // including the unread dog-ear background.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 1, but bit 2 alone still passes the mask 3, so
            // every view is rebound and the dog-ear is reapplied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = this.mDirtyFlags != 0;
        }
        return hasPending;
    }

    @Override
    public final void setItem(InboxListMessageItem aItem) {
        this.mItem = aItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports the item property change, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // State counter arithmetic only; no field is observed
        int state = sTempState;
        int i2 = (state & ~7 | ~state & 7) + ((state & 7) << 1);
        sStateCounter = i2 % 128;
        int i3 = i2 % 2;
        int counter = sStateCounter;
        int i4 = counter + 6 - 1;
        sTempState = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setItem arriving mid-bind
            // leaves bit 1 set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InboxListMessageItem aItem = this.mItem;
        // Either bit 1 or bit 2 rebinds every item-driven view; when j is zero, the defaults are
        // kept and those views are skipped.
        long j = dirtyFlags & 3;
        float logoAlpha;
        Drawable backgroundDrawable;
        Uri senderLogo;
        boolean isSelected;
        String ctaName;
        int messageVisibility;
        int actionVisibility;
        InboxMessageCallToAction cta;
        int selectionVisibility;
        String shortMsg;
        String sender;
        boolean isRead;
        String sendDate;
        int unreadFlagVisibility;
        int hasCta;
        String title;
        if (j != 0) {
            boolean isSelectionMode;
            if (aItem != null) {
                sender = aItem.sender;
                isRead = aItem.read;
                sendDate = aItem.sendDate;
                isSelectionMode = aItem.selectionMode;
                shortMsg = aItem.shortMsg;
                title = aItem.title;
                cta = aItem.cta;
                senderLogo = aItem.senderLogo;
                isSelected = aItem.selected;
                backgroundDrawable = aItem.senderLogoBackground;
            } else {
                // A null item binds as unread and not selectable, with no message or action: logo
                // alpha 1.0, unread flag visible, and the checkbox, message and action button
                // gone.
                backgroundDrawable = null;
                senderLogo = null;
                isSelected = false;
                title = null;
                cta = null;
                isSelectionMode = false;
                shortMsg = null;
                sender = null;
                isRead = false;
                sendDate = null;
            }
            if (j != 0) {
                long dirtyFlags3;
                if (isRead) {
                    // Of the extra bits set here and below, only 128 (a call-to-action is present)
                    // is read later, where it gates the hyperlink check.
                    dirtyFlags |= 32;
                    dirtyFlags3 = 8192;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags3 = 4096;
                }
                dirtyFlags |= dirtyFlags3;
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= isSelectionMode ? 512 : 256;
            }
            // Read items dim the logo to half opacity and hide the unread flag with INVISIBLE (4),
            // which keeps its layout space.
            logoAlpha = isRead ? 0.5f : 1.0f;
            unreadFlagVisibility = isRead ? 4 : 0;
            // The checkbox is VISIBLE (0) only in selection mode and GONE (8) otherwise.
            selectionVisibility = isSelectionMode ? 0 : 8;
            hasCta = 1;
            boolean isShortMsgNull = shortMsg == null;
            boolean isCtaNull = cta == null;
            if (cta == null) {
                hasCta = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isShortMsgNull ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isCtaNull ? 2048 : 1024;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasCta != 0 ? 128 : 64;
            }
            ctaName = cta != null ? cta.name : null;
            // A null short message or call-to-action removes its view with GONE (8); an empty
            // string still shows it.
            messageVisibility = isShortMsgNull ? 8 : 0;
            actionVisibility = isCtaNull ? 8 : 0;
        } else {
            logoAlpha = 0.0f;
            backgroundDrawable = null;
            senderLogo = null;
            isSelected = false;
            ctaName = null;
            messageVisibility = 0;
            actionVisibility = 0;
            title = null;
            cta = null;
            selectionVisibility = 0;
            shortMsg = null;
            sender = null;
            isRead = false;
            sendDate = null;
            unreadFlagVisibility = 0;
            hasCta = 0;
        }
        boolean isHyperlink;
        if ((128 & dirtyFlags) != 0) {
            String type = cta != null ? cta.type : null;
            isHyperlink = type != null ? type.equals("HYPERLINK") : false;
        } else {
            isHyperlink = false;
        }
        long bindFlags = dirtyFlags & 3;
        boolean showAsHyperlink;
        if (bindFlags != 0) {
            // The action button is activated only when a call-to-action exists and its type equals
            // "HYPERLINK" exactly; a type of "hyperlink" or null leaves it unactivated.
            showAsHyperlink = hasCta == 0 ? false : isHyperlink;
        } else {
            showAsHyperlink = false;
        }
        if (bindFlags != 0) {
            ((TextBindings.TextBindingAdapter) null).setText(this.btnAction, ctaName);
            this.btnAction.setVisibility(actionVisibility);
            ViewBindingAdapter.setActivated(this.btnAction, showAsHyperlink);
            View logoView = this.ivLogo;
            // setBackground exists from API 16; older releases use setBackgroundDrawable for the
            // same result.
            if (Build.VERSION.SDK_INT >= 16) {
                logoView.setBackground(backgroundDrawable);
            } else {
                logoView.setBackgroundDrawable(backgroundDrawable);
            }
            ImageView logo = this.ivLogo;
            Drawable emptyLogo = DrawableLoader.getDrawable(this.ivLogo.getContext(), R.drawable.inbox_empty_logo);
            // Each bind starts a new Glide load of senderLogo into ivLogo, adding the
            // inbox_empty_logo placeholder when that drawable resolves.
            RequestBuilder<Drawable> request = ((RequestManager) Glide.with(logo)).load(senderLogo);
            if (emptyLogo != null) {
                request.placeholder(emptyLogo);
            }
            request.into(logo);
            CompoundButton selectedBox = this.mcbSelected;
            // Compared first so that setChecked runs only when the state differs.
            if (selectedBox.isChecked() != isSelected) {
                selectedBox.setChecked(isSelected);
            }
            this.mcbSelected.setVisibility(selectionVisibility);
            ((TextBindings.TextBindingAdapter) null).setText(this.tvMessage, shortMsg);
            this.tvMessage.setVisibility(messageVisibility);
            ((TextBindings.TextBindingAdapter) null).setText(this.tvSender, sender);
            ViewBindingAdapter.setReadState(this.tvSender, isRead);
            ((TextBindings.TextBindingAdapter) null).setText(this.tvTime, sendDate);
            ((TextBindings.TextBindingAdapter) null).setText(this.tvTitle, title);
            ViewBindingAdapter.setReadState(this.tvTitle, isRead);
            this.vUnreadFlag.setVisibility(unreadFlagVisibility);
            if (ViewDataBinding.SDK_INT >= 11) {
                this.ivLogo.setAlpha(logoAlpha);
            }
        }
        // Bit 2 is set only by the constructor and invalidateAll, so the dog-ear background is set
        // on full rebinds and not on each setItem.
        if ((dirtyFlags & 2) != 0) {
            View unreadFlag = this.vUnreadFlag;
            Drawable dogEar = DrawableLoader.getDrawable(this.vUnreadFlag.getContext(), R.drawable.inbox_unread_dog_ear);
            if (Build.VERSION.SDK_INT >= 16) {
                unreadFlag.setBackground(dogEar);
                return;
            }
            unreadFlag.setBackgroundDrawable(dogEar);
        }
    }
}
