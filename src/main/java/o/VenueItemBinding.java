/*
 * Abstract data-binding base for a venue row. The constructor stores ten views as final fields,
 * and protected fields hold the checked flag, index, position, status and venue item that
 * subclasses set through the abstract setters.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public abstract class VenueItemBinding extends ViewDataBinding {
    public final View mCancelView;
    public final ItemLayout mFamilyMember;
    public final View mDivider;
    public final ImageView mIcon;
    public final View mTrailingView;
    public final Space mSpace;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public final ContentLayout mWorker;
    public final LinearLayout mLayout;
    /**
     * Row state is protected so that implementing subclasses can store and read it.
     */
    protected boolean mChecked;
    protected int mIndex;
    protected int mPosition;
    protected int mStatus;
    protected SafeEntryQueryResponseVenueItem mVenue;

    /**
     * Parameter order differs from field order: linearLayout goes to mLayout, view2 to
     * mCancelView, view3 to mDivider and view4 to mTrailingView. The root view goes only to the
     * superclass, which is given zero observable fields.
     */
    protected VenueItemBinding(Object obj, View view, LinearLayout linearLayout, ItemLayout itemLayout, View view2, View view3, ImageView imageView, Space space, TextView textView, TextView textView2, ContentLayout contentLayout, View view4) {
        super(obj, view, 0);
        this.mLayout = linearLayout;
        this.mFamilyMember = itemLayout;
        this.mCancelView = view2;
        this.mDivider = view3;
        this.mIcon = imageView;
        this.mSpace = space;
        this.mTitle = textView;
        this.mSubtitle = textView2;
        this.mWorker = contentLayout;
        this.mTrailingView = view4;
    }

    public abstract void setChecked(boolean z);

    public abstract void setIndex(int i);

    public abstract void setOutlineProvider(ViewOutlineProvider viewOutlineProvider);

    public abstract void setPosition(int i);

    public abstract void setStatus(int i);

    public abstract void setVenue(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem);
}
