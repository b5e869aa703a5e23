/*
 * Data-binding base for one resource hub list row. It keeps the row's views as final fields and
 * declares setters for the bound count, index, item and outline provider, which a concrete binding
 * implements. The views arrive in the constructor in a fixed order, and that order differs from
 * the order the fields are declared in.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.ResourceHubCard;

public abstract class ResourceHubItemBinding extends ViewDataBinding {
    public final ContainerView container;
    public final LinearLayout content;
    public final TextView footer;
    public final Space spacer;
    public final DividerView divider;
    public final FilesView files;
    public final ImageView icon;
    public final ImageView arrow;
    public final TextView subtitle;
    public final TextView title;
    protected int count;
    protected int index;
    protected ResourceHubCard.ResourceHubItemObject item;

    /**
     * The views must be passed in this order: spacer, divider, container, icon, arrow, content,
     * files, then title, subtitle and footer. Swapping two views of the same type, such as the
     * three text views, compiles but binds the wrong ones.
     */
    protected ResourceHubItemBinding(Object obj, View view, Space space, DividerView divider, ContainerView container, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, FilesView files, TextView textView, TextView textView2, TextView textView3) {
        // The 0 is the number of local observable fields passed to ViewDataBinding.
        super(obj, view, 0);
        this.spacer = space;
        this.divider = divider;
        this.container = container;
        this.icon = imageView;
        this.arrow = imageView2;
        this.content = linearLayout;
        this.files = files;
        this.title = textView;
        this.subtitle = textView2;
        this.footer = textView3;
    }

    public abstract void setCount(int i);

    public abstract void setIndex(int i);

    public abstract void setItem(ResourceHubCard.ResourceHubItemObject resourceHubItemObject);

    public abstract void setOutlineProvider(ViewOutlineProvider viewOutlineProvider);
}
