/*
 * Holds typed references to the views of the inbox list screen, so callers reach each one as a
 * field instead of looking it up by id. A concrete subclass builds the object and passes every
 * view to the protected constructor, which stores each one once in a final field. The view model
 * arrives later through notify, and the subclass decides how it reaches the views. The three
 * section headers are held as nested bindings, while the two dividers stay plain View references.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.IncludedToolbar;
import o.ItemListView;
import o.RefreshLayout;
import o.WidgetGroup;

import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  public final FrameLayout flLayout;

  public final WidgetGroup grpZen;

  public final ImageView imgZen;

  public final LayoutInboxSectionHeaderBinding incAnnouncementsHeader;

  public final View incDividerMessageBottomHeader;

  public final View incDividerMessageTopHeader;

  public final LayoutInboxSectionHeaderBinding incMessagesBottomHeader;

  public final LayoutInboxSectionHeaderBinding incMessagesTopHeader;

  public final IncludedToolbar incToolbar;

  public final LinearLayout llAnnouncement;

  public final LinearLayout llMessagesBottomHeader;

  public final LinearLayout llMessagesTopHeader;

  public final ItemListView rvMessageList;

  public final RefreshLayout srlLayout;

  public final TextView txtZen;

  /**
   * Protected so the concrete subclass can read it. Nothing in this class assigns it, so it stays
   * null until the subclass sets it.
   */
  protected InboxFragmentViewModel mViewModel;

  protected FragmentInboxBinding(Object _bindingComponent, View _root,
      FrameLayout flLayout, WidgetGroup grpZen, ImageView imgZen,
      LayoutInboxSectionHeaderBinding incAnnouncementsHeader,
      View incDividerMessageBottomHeader, View incDividerMessageTopHeader,
      LayoutInboxSectionHeaderBinding incMessagesBottomHeader,
      LayoutInboxSectionHeaderBinding incMessagesTopHeader, IncludedToolbar incToolbar,
      LinearLayout llAnnouncement, LinearLayout llMessagesBottomHeader,
      LinearLayout llMessagesTopHeader, ItemListView rvMessageList, RefreshLayout srlLayout,
      TextView txtZen) {
    // The 7 is the number of observable values the base class reserves listener slots for. The
    // subclass addresses those slots by index, so every index it uses must stay below 7.
    super(_bindingComponent, _root, 7);
    this.flLayout = flLayout;
    this.grpZen = grpZen;
    this.imgZen = imgZen;
    this.incAnnouncementsHeader = incAnnouncementsHeader;
    this.incDividerMessageBottomHeader = incDividerMessageBottomHeader;
    this.incDividerMessageTopHeader = incDividerMessageTopHeader;
    this.incMessagesBottomHeader = incMessagesBottomHeader;
    this.incMessagesTopHeader = incMessagesTopHeader;
    this.incToolbar = incToolbar;
    this.llAnnouncement = llAnnouncement;
    this.llMessagesBottomHeader = llMessagesBottomHeader;
    this.llMessagesTopHeader = llMessagesTopHeader;
    this.rvMessageList = rvMessageList;
    this.srlLayout = srlLayout;
    this.txtZen = txtZen;
  }

  /**
   * It takes a parameter, so it overloads rather than overrides the final no-argument notify
   * inherited from Object. It is abstract here, and the concrete binding defines how the view
   * model is applied to the views.
   */
  public abstract void notify(InboxFragmentViewModel vm);
}
