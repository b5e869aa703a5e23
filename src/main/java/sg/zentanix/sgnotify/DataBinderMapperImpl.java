package sg.zentanix.sgnotify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sg.zentanix.sgnotify.databinding.DialogfragmentInboxCtaActionsBindingImpl;
import sg.zentanix.sgnotify.databinding.FragmentInboxApiCallBindingImpl;
import sg.zentanix.sgnotify.databinding.FragmentInboxMessageBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxSpecialMessageBindingImpl;
import sg.zentanix.sgnotify.databinding.FragmentInboxSpecialMessagesBindingImpl;
import sg.zentanix.sgnotify.databinding.InboxLoadStateFooterBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxBottomsheetCtaItemBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxCtaButtonBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxEmptyAnnouncementBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxSpecialMessageGroupBindingImpl;
import sg.zentanix.sgnotify.databinding.LayoutInboxTurnOnNotificationBindingImpl;

/**
 * The inbox module's binder mapper (data binding generates it for a feature module; the app's
 * root mapper loads it by the module's package): it maps each of the module's data-binding
 * layouts, by id and by the tag its root carries, to its binding class. It names the layouts
 * whose bindings are in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INBOXLOADSTATEFOOTER = 1;

  private static final int LAYOUT_LAYOUTINBOXCTABUTTON = 2;

  private static final int LAYOUT_DIALOGFRAGMENTINBOXCTAACTIONS = 3;

  private static final int LAYOUT_LAYOUTINBOXBOTTOMSHEETCTAITEM = 4;

  private static final int LAYOUT_LAYOUTINBOXEMPTYANNOUNCEMENT = 5;

  private static final int LAYOUT_LAYOUTINBOXTURNONNOTIFICATION = 6;

  private static final int LAYOUT_LAYOUTINBOXSPECIALMESSAGEGROUP = 7;

  private static final int LAYOUT_FRAGMENTINBOXSPECIALMESSAGES = 8;

  private static final int LAYOUT_FRAGMENTINBOXAPICALL = 9;

  private static final int LAYOUT_FRAGMENTINBOXMESSAGE = 10;

  private static final int LAYOUT_LAYOUTINBOXSPECIALMESSAGE = 11;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_load_state_footer, LAYOUT_INBOXLOADSTATEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_cta_button, LAYOUT_LAYOUTINBOXCTABUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_inbox_cta_actions, LAYOUT_DIALOGFRAGMENTINBOXCTAACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_bottomsheet_cta_item, LAYOUT_LAYOUTINBOXBOTTOMSHEETCTAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_empty_announcement, LAYOUT_LAYOUTINBOXEMPTYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_turn_on_notification, LAYOUT_LAYOUTINBOXTURNONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_special_message_group, LAYOUT_LAYOUTINBOXSPECIALMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_special_messages, LAYOUT_FRAGMENTINBOXSPECIALMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_api_call, LAYOUT_FRAGMENTINBOXAPICALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_message, LAYOUT_FRAGMENTINBOXMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_special_message, LAYOUT_LAYOUTINBOXSPECIALMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_INBOXLOADSTATEFOOTER: {
          if ("layout/inbox_load_state_footer_0".equals(tag)) {
            return new InboxLoadStateFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_load_state_footer is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXCTABUTTON: {
          if ("layout/layout_inbox_cta_button_0".equals(tag)) {
            return new LayoutInboxCtaButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_cta_button is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGFRAGMENTINBOXCTAACTIONS: {
          if ("layout/dialogfragment_inbox_cta_actions_0".equals(tag)) {
            return new DialogfragmentInboxCtaActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_inbox_cta_actions is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXBOTTOMSHEETCTAITEM: {
          if ("layout/layout_inbox_bottomsheet_cta_item_0".equals(tag)) {
            return new LayoutInboxBottomsheetCtaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_bottomsheet_cta_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXEMPTYANNOUNCEMENT: {
          if ("layout/layout_inbox_empty_announcement_0".equals(tag)) {
            return new LayoutInboxEmptyAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_empty_announcement is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXTURNONNOTIFICATION: {
          if ("layout/layout_inbox_turn_on_notification_0".equals(tag)) {
            return new LayoutInboxTurnOnNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_turn_on_notification is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXSPECIALMESSAGEGROUP: {
          if ("layout/layout_inbox_special_message_group_0".equals(tag)) {
            return new LayoutInboxSpecialMessageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_special_message_group is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTINBOXSPECIALMESSAGE: {
          if ("layout/layout_inbox_special_message_0".equals(tag)) {
            return new LayoutInboxSpecialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_special_message is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTINBOXSPECIALMESSAGES: {
          if ("layout/fragment_inbox_special_messages_0".equals(tag)) {
            return new FragmentInboxSpecialMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_special_messages is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTINBOXAPICALL: {
          if ("layout/fragment_inbox_api_call_0".equals(tag)) {
            return new FragmentInboxApiCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_api_call is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTINBOXMESSAGE: {
          if ("layout/fragment_inbox_message_0".equals(tag)) {
            return new FragmentInboxMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // None of these layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.hideAnnouncement, "hideAnnouncement");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/inbox_load_state_footer_0", R.layout.inbox_load_state_footer);
      sKeys.put("layout/layout_inbox_cta_button_0", R.layout.layout_inbox_cta_button);
      sKeys.put("layout/dialogfragment_inbox_cta_actions_0", R.layout.dialogfragment_inbox_cta_actions);
      sKeys.put("layout/layout_inbox_bottomsheet_cta_item_0", R.layout.layout_inbox_bottomsheet_cta_item);
      sKeys.put("layout/layout_inbox_empty_announcement_0", R.layout.layout_inbox_empty_announcement);
      sKeys.put("layout/layout_inbox_turn_on_notification_0", R.layout.layout_inbox_turn_on_notification);
      sKeys.put("layout/layout_inbox_special_message_group_0", R.layout.layout_inbox_special_message_group);
      sKeys.put("layout/fragment_inbox_special_messages_0", R.layout.fragment_inbox_special_messages);
      sKeys.put("layout/fragment_inbox_api_call_0", R.layout.fragment_inbox_api_call);
      sKeys.put("layout/fragment_inbox_message_0", R.layout.fragment_inbox_message);
      sKeys.put("layout/layout_inbox_special_message_0", R.layout.layout_inbox_special_message);
    }
  }
}
