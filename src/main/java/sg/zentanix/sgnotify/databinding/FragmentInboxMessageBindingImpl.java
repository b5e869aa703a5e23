/*
 * Binds an InboxMessageDisplay onto an inbox message screen and keeps two included layouts, a
 * toolbar and a call-to-action button, in step with it. The constructor pulls 41 views out of the
 * inflated tree by slot index and keeps the included bindings as children. Setters mark bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * pushes message fields into the logo and header text views, and on a full rebind also applies
 * insets and the shimmer tint. Invalidation, pending checks, lifecycle owner and execution are all
 * passed on to both included bindings.
 */
package sg.zentanix.sgnotify.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.RequestBuilder;
import common.HtmlTextView;
import o.ViewBindingAdapters;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import xyz.talrerio.shimmerlayout.ShimmerLayout;

import sg.zentanix.sgnotify.BR;
import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay;

public class FragmentInboxMessageBindingImpl extends FragmentInboxMessageBinding {
    /**
     * Keyed by parent slot. For each include it gives the layout name, the slot the child binding
     * lands in, and its layout resource. Sized 41 to match the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes so mapBindings can place views that have an id but no binding
     * expression (slots 8 and 11 to 40).
     */
    private static final SparseIntArray sViewsWithIds;

    // Bits 1 and 2: included bindings changed, 4: message changed, 8: full rebind.
    private long mDirtyFlags;

    /**
     * Slot 1 has no superclass field, so it is held here only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView1;

    public FragmentInboxMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 41 passed to mapBindings must equal the slot count used in the static block, or
        // slots up to 40 would fall outside the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    private FragmentInboxMessageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must hold a view of the cast type in this argument order, or construction
        // fails with a ClassCastException.
        super(bindingComponent, view, (Barrier) bindings[19], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[25], (ContentLoadingProgressBar) bindings[37], (FrameLayout) bindings[17], (FrameLayout) bindings[7], (FrameLayout) bindings[35], (Guideline) bindings[12], (Guideline) bindings[11], (Group) bindings[14], (Group) bindings[13], (Group) bindings[26], (Group) bindings[38], (View) bindings[8], (LayoutInboxCtaButtonBinding) bindings[10], (LayoutToolbarLightBinding) bindings[9], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[33], (ImageView) bindings[3], (LinearLayout) bindings[0], (NestedScrollView) bindings[24], (ShimmerLayout) bindings[31], (ShimmerLayout) bindings[18], (ShimmerLayout) bindings[22], (ShimmerLayout) bindings[20], (ShimmerLayout) bindings[15], (TextView) bindings[29], (HtmlTextView) bindings[30], (TextView) bindings[6], (TextView) bindings[23], (TextView) bindings[5], (TextView) bindings[21], (TextView) bindings[2], (TextView) bindings[16], (ImageView) bindings[34], (ImageView) bindings[4], (View) bindings[40], (View) bindings[39], (WebView) bindings[36]);
        // Marks every bit dirty, although invalidateAll at the end of the constructor replaces
        // this with 8.
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to find these views, so only the binding
        // tag set below stays on the tree.
        this.flSingleBtn.setTag(null);
        setContainedBinding(this.incSingleButton);
        setContainedBinding(this.incToolbar);
        this.ivLogo.setTag(null);
        this.llMainContent.setTag(null);
        ConstraintLayout boundView = (ConstraintLayout) bindings[1];
        this.mboundView1 = boundView;
        boundView.setTag(null);
        this.tvSendTime.setTag(null);
        this.tvSender.setTag(null);
        this.tvTitle.setTag(null);
        this.vLogoShimmer.setTag(null);
        // Stores this binding on the root so a later lookup from the root view returns this
        // instance.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind and also invalidates both included bindings.
        invalidateAll();
    }

    static {
        // The include entries sit under parent slots 0 (the root LinearLayout) and 7
        // (flSingleBtn). Their own slots 9 and 10 must match the LayoutToolbarLightBinding and
        // LayoutInboxCtaButtonBinding casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        String[] toolbarLayouts = new String[1];
        sIncludes.layouts[0] = toolbarLayouts;
        toolbarLayouts[0] = "layout_toolbar_light";
        int[] toolbarIndexes = new int[1];
        sIncludes.indexes[0] = toolbarIndexes;
        toolbarIndexes[0] = 9;
        int[] toolbarLayoutIds = new int[1];
        sIncludes.layoutIds[0] = toolbarLayoutIds;
        toolbarLayoutIds[0] = R.layout.layout_toolbar_light;
        String[] ctaLayouts = new String[1];
        sIncludes.layouts[7] = ctaLayouts;
        ctaLayouts[0] = "layout_inbox_cta_button";
        int[] ctaIndexes = new int[1];
        sIncludes.indexes[7] = ctaIndexes;
        ctaIndexes[0] = 10;
        int[] ctaLayoutIds = new int[1];
        sIncludes.layoutIds[7] = ctaLayoutIds;
        ctaLayoutIds[0] = R.layout.layout_inbox_cta_button;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incDivider, 8);
        sViewsWithIds.put(R.id.glStartPadding, 11);
        sViewsWithIds.put(R.id.glEndPadding, 12);
        sViewsWithIds.put(R.id.grpHeaderShimmer, 13);
        sViewsWithIds.put(R.id.grpHeader, 14);
        sViewsWithIds.put(R.id.slTitleShimmer, 15);
        sViewsWithIds.put(R.id.tvTitleShimmer, 16);
        sViewsWithIds.put(R.id.flLogo, 17);
        sViewsWithIds.put(R.id.slLogoShimmer, 18);
        sViewsWithIds.put(R.id.barDivider, 19);
        sViewsWithIds.put(R.id.slSenderShimmer, 20);
        sViewsWithIds.put(R.id.tvSenderShimmer, 21);
        sViewsWithIds.put(R.id.slSendTimeShimmer, 22);
        sViewsWithIds.put(R.id.tvSendTimeShimmer, 23);
        sViewsWithIds.put(R.id.nsvInboxMsg, 24);
        sViewsWithIds.put(R.id.clInboxContent, 25);
        sViewsWithIds.put(R.id.grpHeroImageError, 26);
        sViewsWithIds.put(R.id.ivHeroImage, 27);
        sViewsWithIds.put(R.id.ivHeroImageError, 28);
        sViewsWithIds.put(R.id.tvHeroImageError, 29);
        sViewsWithIds.put(R.id.tvMessageBody, 30);
        sViewsWithIds.put(R.id.slHeroImageBody, 31);
        sViewsWithIds.put(R.id.clBodyShimmer, 32);
        sViewsWithIds.put(R.id.ivHeroImageShimmer, 33);
        sViewsWithIds.put(R.id.vBodyShimmer, 34);
        sViewsWithIds.put(R.id.flWebViewContainer, 35);
        sViewsWithIds.put(R.id.wvInbox, 36);
        sViewsWithIds.put(R.id.clpbLoadingWebPage, 37);
        sViewsWithIds.put(R.id.grpSingleBtn, 38);
        sViewsWithIds.put(R.id.vSingleBtnTopShadow, 39);
        sViewsWithIds.put(R.id.vSingleBtnBottomNavDividerDark, 40);
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 8 is also inside the 12 mask that
            // executeBindings tests, so a full rebind reruns the message block too.
            this.mDirtyFlags = 8L;
        }
        // The included bindings keep their own dirty state, so each has to be invalidated
        // separately.
        this.incToolbar.invalidateAll();
        this.incSingleButton.invalidateAll();
        requestRebind();
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first, then the toolbar, then the button, and stops at the first
            // that is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.incToolbar.hasPendingBindings()) {
            return true;
        }
        return this.incSingleButton.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the message variable is accepted. Any other id returns false so the caller knows it
        // was not handled. A value of the wrong type throws on the cast.
        if (BR.message == variableId) {
            setMessage((InboxMessageDisplay) variable);
            return true;
        }
        return false;
    }

    @Override 
    public final void setMessage(InboxMessageDisplay inboxMessageDisplay) {
        // Null is accepted. The next bind then sets all three texts and the logo background to
        // null and loads a null model into Glide.
        this.mMessage = inboxMessageDisplay;
        synchronized (this) {
            // Bit 4 alone makes executeBindings re-read the message but skips the insets and tint
            // work.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override 
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incToolbar.setLifecycleOwner(lifecycleOwner);
        this.incSingleButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override 
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include is registered under its own local field id. Only fieldId 0, which means the
        // whole included binding changed, sets that include's dirty bit (1 or 2).
        if (localFieldId == 0) {
            return onChangeFirstInclude(fieldId);
        } else if (localFieldId == 1) {
            return onChangeSecondInclude(fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeFirstInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final void executeBindings() {
        long dirtyFlags;
        long messageFlags;
        String title;
        String sendTime;
        String sender;
        Uri senderLogo;
        Drawable senderLogoBackground;
        // Snapshot and clear under the lock, so changes that arrive while binding set new bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InboxMessageDisplay inboxMessageDisplay = this.mMessage;
        // Values are read only when bit 4 or 8 is set and a message exists. For example, with
        // dirty = 4 and a message, the getters run. With dirty = 1, everything is null, and since
        // 1 & 12 = 0 the view updates below are skipped.
        if ((dirtyFlags & 12) == 0 || inboxMessageDisplay == null) {
            messageFlags = 12;
            title = null;
            sendTime = null;
            sender = null;
            senderLogo = null;
            senderLogoBackground = null;
        } else {
            title = inboxMessageDisplay.getTitle();
            sendTime = inboxMessageDisplay.getSendTime();
            senderLogo = inboxMessageDisplay.getSenderLogo();
            sender = inboxMessageDisplay.getSender();
            senderLogoBackground = inboxMessageDisplay.getSenderLogoBackground();
            messageFlags = 12;
        }
        if ((dirtyFlags & messageFlags) != 0) {
            // View.setBackground exists from API 16. Older devices go through the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                this.ivLogo.setBackground(senderLogoBackground);
            } else {
                this.ivLogo.setBackgroundDrawable(senderLogoBackground);
            }
            // The placeholder is fetched again on every bind, and it is applied only if the
            // resource resolves.
            Drawable emptyLogo = AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.inbox_empty_logo);
            // Glide.with(View) ties the load to the lifecycle of the view's host. into() replaces
            // any earlier request still running on ivLogo.
            RequestBuilder<Drawable> logoRequest = Glide.with((View) this.ivLogo).load(senderLogo);
            if (emptyLogo != null) {
                logoRequest.placeholder(emptyLogo);
            }
            logoRequest.into(this.ivLogo);
            TextViewBindingAdapter.setText(this.tvSendTime, sendTime);
            TextViewBindingAdapter.setText(this.tvSender, sender);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Insets and shimmer tint do not depend on the message, so they run only on a full rebind
        // (bit 8).
        if ((dirtyFlags & 8) != 0) {
            ViewBindingAdapters.applyInsets(this.llMainContent, false, true, false, false);
            ImageView imageView = this.vLogoShimmer;
            // Context.getColor(int) exists from API 23. Earlier versions use Resources.getColor.
            ColorStateList shimmerTint = ColorStateList.valueOf(Build.VERSION.SDK_INT >= 23
                    ? imageView.getContext().getColor(R.color.shimmer_background_tint_body)
                    : imageView.getResources().getColor(R.color.shimmer_background_tint_body));
            Drawable shimmerDrawable = imageView.getDrawable();
            if (shimmerDrawable != null) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other users of the same drawable resource.
                DrawableCompat.setTintList(shimmerDrawable.mutate(), shimmerTint);
            }
        }
        // Included bindings are flushed after this binding's own views, on every pass, whatever
        // the parent's flags were.
        executeBindingsOn(this.incToolbar);
        executeBindingsOn(this.incSingleButton);
    }
}
