/*
 * Abstract data-binding base for a category row, holding an icon, a text label and their
 * LinearLayout container, plus a protected category used by subclass implementations of
 * bindCategory.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCategory;

public abstract class MyInfoCategoryBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView text;
    public final LinearLayout container;
    protected MyInfoCategory category;

    public abstract void bindCategory(MyInfoCategory category);

    /**
     * The parameters take the container before the text, unlike the field order, so callers must
     * pass the views in this order.
     */
    protected MyInfoCategoryBinding(Object bindingComponent, View root, ImageView icon, LinearLayout container, TextView text) {
        // The count of 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.text = text;
    }
}
