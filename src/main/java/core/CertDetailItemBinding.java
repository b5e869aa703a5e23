/*
 * Holds the views of one certificate-detail row (a nested DrawBinding, label and value text, and a
 * divider). Concrete subclasses set the bound item and the selection state through two abstract
 * setters.
 */
package core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.NdiCertDetailItem;

public abstract class CertDetailItemBinding extends ViewDataBinding {
    public final DrawBinding drawBinding;
    public final TextView labelText;
    public final TextView valueText;
    public final View divider;

    protected boolean selected;
    protected NdiCertDetailItem certDetailItem;
    protected CertDetailItemBinding(Object obj, View view, DrawBinding drawBinding, TextView labelText, TextView valueText, View divider) {
        // A local field count of zero means this binding tracks no observable fields of its own.
        super(obj, view, 0);
        this.drawBinding = drawBinding;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setCertDetail(NdiCertDetailItem newCertDetailItem);
    public abstract void setSelected(boolean selected);
}
