/*
 * Abstract data-binding base for a card layout, holding final references to a nested binding, a
 * MaterialCardView, a FrameLayout container, a toolbar binding and a title TextView. Subclasses
 * pass these views in, and the constructor forwards obj and view to ViewDataBinding with the value
 * 1.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    public final NestedLayoutBinding binder;
    public final MaterialCardView card;
    public final FrameLayout container;
    public final LayoutToolbarLightBinding fixed;
    public final TextView title;

    protected CardBinding(Object obj, View view, NestedLayoutBinding binder, MaterialCardView card,
                          FrameLayout container, LayoutToolbarLightBinding plus1Segment, TextView title) {
        super(obj, view, 1);
        this.binder = binder;
        this.card = card;
        this.container = container;
        // The toolbar binding, passed in as plus1Segment, is kept in the field named fixed.
        this.fixed = plus1Segment;
        this.title = title;
    }
}
