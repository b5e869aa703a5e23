/*
 * Abstract data-binding holder for an info card. The constructor keeps the container and four text
 * views that a generated subclass passes in, and the subclass supplies setInfo, which can record
 * the detail in the protected info field and schedule a rebind.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class MyInfoCardBinding extends ViewDataBinding {
    public final TextView label;
    public final ContainerLayout mainLayout;

    protected MyInfoCardDetail info;

    public final TextView title;

    public final TextView subtitle;

    public final TextView value;

    protected MyInfoCardBinding(Object obj, View view, ContainerLayout mainLayout, TextView title, TextView subtitle, TextView label, TextView value) {
        super(obj, view, 0);
        this.mainLayout = mainLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
    }

    public abstract void setInfo(MyInfoCardDetail myInfoCardDetail);
}
