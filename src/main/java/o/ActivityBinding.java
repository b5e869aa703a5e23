/*
 * Abstract data-binding class that exposes the views of one layout as public final fields: header
 * and list bindings, two frame containers and three image views, each assigned once in the
 * constructor.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBinding extends ViewDataBinding {
    // views
    public final HeaderBinding header;

    public final FrameLayout contentFrame;

    public final FrameLayout footerFrame;

    public final ListBinding list;

    public final ImageView iconStart;

    public final ImageView iconCenter;

    public final ImageView iconEnd;

    protected ActivityBinding(Object bindingComponent, View root, HeaderBinding header,
            FrameLayout contentFrame, FrameLayout footerFrame, ListBinding list,
            ImageView iconStart, ImageView iconCenter, ImageView iconEnd) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks, here one.
        super(bindingComponent, root, 1);
        this.header = header;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.list = list;
        this.iconStart = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
    }
}
