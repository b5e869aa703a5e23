/*
 * Data binding base for a certificate detail row that holds the root, icon, label and value views,
 * with abstract setters that subclasses implement for the item, listener, position and quota.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.NdiCertDetailItem;

public abstract class CertDetailBinding extends ViewDataBinding {
    public final View rootView;

    public abstract void setItem(NdiCertDetailItem ndiCertDetailItem);

    public abstract void setListener(ViewOutlineProvider viewOutlineProvider);

    public abstract void setPosition(int i);

    public abstract void setQuota(int i);
    protected int quota;
    protected NdiCertDetailItem item;
    protected int position;
    public final ImageView icon;
    public final TextView labelView;
    public final TextView valueView;

    protected CertDetailBinding(Object bindingComponent, View view, View rootView, ImageView imageView, TextView valueView, TextView labelView) {
        // The 0 passed on is the number of observable local fields this binding tracks. Note that
        // valueView comes before labelView in the parameter list.
        super(bindingComponent, view, 0);
        this.rootView = rootView;
        this.icon = imageView;
        this.valueView = valueView;
        this.labelView = labelView;
    }
}
