/*
 * Declares the shared shape of a card-based toolbar layout binding: the constructor receives every
 * view and included binding already located by the data-binding framework and keeps them in public
 * final fields, while subclasses decide how a click listener is applied.
 */
package o;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ToolbarLightBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ContentSection includeContent;
    public final LayoutToolbarLightBinding includeHeader;
    protected View.OnClickListener clickListener;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final ViewSwitcher switcher;
    public final TextView captionText;
    public final TextView labelText;
    public final ContainerLayout mainLayout;
    public final TitleLayout titleText;

    protected ToolbarLightBaseBinding(Object obj, View view, MaterialCardView materialCardView, TitleLayout titleLayout, LayoutToolbarLightBinding toolbarBinding, ContentSection contentSection, ContainerLayout containerLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewSwitcher viewSwitcher) {
        // The third argument reserves two observable local-field slots in the data-binding base
        // class.
        super(obj, view, 2);
        this.cardView = materialCardView;
        this.titleText = titleLayout;
        this.includeHeader = toolbarBinding;
        this.includeContent = contentSection;
        this.mainLayout = containerLayout;
        this.subtitleText = textView;
        this.bodyText = textView2;
        this.captionText = textView3;
        this.labelText = textView4;
        this.switcher = viewSwitcher;
    }

    /**
     * Subclasses decide how the listener reaches the views; the base only holds the protected
     * clickListener field for them.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
