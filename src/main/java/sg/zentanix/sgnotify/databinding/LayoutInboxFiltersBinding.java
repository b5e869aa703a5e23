/*
 * Declares the data-binding view holder for an inbox filter chip. It exposes one title TextView
 * and two bindable variables, a card and a title string, which the generated implementation
 * applies to that view.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.FilterCard;

public abstract class LayoutInboxFiltersBinding extends ViewDataBinding {
  public final TextView tvCardTitle;

  protected FilterCard mActiveCard;

  protected String mCardTitle;

  protected LayoutInboxFiltersBinding(Object _bindingComponent, View _root, TextView tvCardTitle) {
    // One observable slot is reserved; the implementation uses slot 0 to watch the active card.
    super(_bindingComponent, _root, 1);
    this.tvCardTitle = tvCardTitle;
  }

  public abstract void setActiveCard(FilterCard activeCard);

  public abstract void setCardTitle(String cardTitle);
}
