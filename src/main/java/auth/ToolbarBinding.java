/*
 * Declares the binding for a toolbar layout, exposing its included sub-binding, icon image and
 * title text as public fields that subclasses fill through the protected constructor.
 */
package auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * This class is responsible for datbinding between
 * layout and Java code.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final IncludeBinding toolbarInclude;
    public final ImageView toolbarTextIcon;
    public final TextView toolbarTitle;
    protected ToolbarBinding(Object nullable, View view, IncludeBinding includeBinding, ImageView imageView, TextView textView) {
        // The 1 tells ViewDataBinding how many local observable fields this binding tracks.
        super(nullable, view, 1);
        this.toolbarInclude = includeBinding;
        this.toolbarTextIcon = imageView;
        this.toolbarTitle = textView;
    }
}
