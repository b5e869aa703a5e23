/*
 * Declares the typed view references for the inbox special-messages fragment layout, which the
 * Impl subclass fills from the inflated view tree. Each field is final and assigned once in the
 * constructor, and the toolbar is held as its own nested binding rather than as a plain view.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public abstract class FragmentInboxSpecialMessagesBinding extends ViewDataBinding {

  public final Group grpZen;

  public final ImageView imgZen;

  public final LayoutToolbarLightBinding incToolbar;

  public final RecyclerView rvMessageList;

  public final SwipeRefreshLayout srlLayout;

  public final TextView tvNotice;

  public final TextView txtZen;

  protected FragmentInboxSpecialMessagesBinding(Object _bindingComponent, View _root,
      Group grpZen, ImageView imgZen, LayoutToolbarLightBinding incToolbar,
      RecyclerView rvMessageList, SwipeRefreshLayout srlLayout, TextView tvNotice,
      TextView txtZen) {
    // The 1 is the count of observable local fields; the Impl handles that single field as
    // localFieldId 0 in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.grpZen = grpZen;
    this.imgZen = imgZen;
    this.incToolbar = incToolbar;
    this.rvMessageList = rvMessageList;
    this.srlLayout = srlLayout;
    this.tvNotice = tvNotice;
    this.txtZen = txtZen;
  }
}
