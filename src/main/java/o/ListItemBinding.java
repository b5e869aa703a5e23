/*
 * Holds the views of one list row for data binding: binder, image and footer sections and a title
 * text.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final BinderSection binder;
    public final FooterSection footer;
    public final ImageSection image;
    public final TextView title;

    /**
     * Image precedes footer in this argument list, unlike the field order.
     */
    protected ListItemBinding(Object obj, View view, BinderSection binderSection, ImageSection imageSection, FooterSection footerSection, TextView textView) {
        // One observable local field is tracked.
        super(obj, view, 1);
        this.binder = binderSection;
        this.image = imageSection;
        this.footer = footerSection;
        this.title = textView;
    }
}
