/*
 * Holds the views of a quota-item layout for data binding, along with fields for a quota item, its
 * count and its limit. Subclasses implement the setters that put those values and an outline
 * provider on the views.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.RemainingQuotaItemsObject;

public abstract class StreamSegmentDecrypter extends ViewDataBinding {
    public final TextView actionView;
    public final WorkEnqueuer enqueuer;
    public final TextView footerView;
    protected int itemCount;
    protected RemainingQuotaItemsObject.QuotaItemObject quotaItem;
    protected int quotaLimit;
    public final View root;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setItemCount(int i);

    public abstract void setOutline(ViewOutlineProvider viewOutlineProvider);

    public abstract void setQuotaItem(RemainingQuotaItemsObject.QuotaItemObject quotaItemObject);

    public abstract void setQuotaLimit(int i);

    protected StreamSegmentDecrypter(Object obj, View view, View root, TextView titleView, TextView subtitleView, WorkEnqueuer enqueuer, TextView footerView, TextView actionView) {
        // The 0 passed as the local field count means no observable local fields are tracked by
        // this binding.
        super(obj, view, 0);
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.enqueuer = enqueuer;
        this.footerView = footerView;
        this.actionView = actionView;
    }
}
