package sg.zentanix.sp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ActivityAppLockBindingImpl;
import app.ActivityGenericMessageBindingImpl;
import app.HostBindingImpl;
import app.LayoutAppBarBindingImpl;
import app.LayoutDashboardNdiBannerBinding;
import app.MyInfoCardBindingImpl;
import app.MyInfoValueBinding;
import app.PinScreenBindingImpl;
import app.FragmentOnboardingBinding;
import app.ToolbarBannerBinding;
import app.ToolbarBinding;
import internal.ActivityWebViewBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import o.ActivityNavHostBinding;
import o.LayoutMyinfoLongLoadingBinding;
import o.LayoutPinKeyboardBinding;
import o.ListItemTextBinding;
import o.MainNavigationBinding;
import o.ToolbarPinBinding;
import o.VideoPlayerBinding;
import o.WebViewBinding;

/**
 * The app's binder mapper (data binding generates it from the app's layouts): it maps each
 * data-binding layout, by id and by the tag its root carries, to its binding class. It names the
 * layouts whose bindings are in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAPPLOCK = 1;

  private static final int LAYOUT_HOST = 2;

  private static final int LAYOUT_LAYOUTAPPBAR = 3;

  private static final int LAYOUT_ACTIVITYGENERICMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 5;

  private static final int LAYOUT_PINSCREEN = 6;

  private static final int LAYOUT_LAYOUTPINKEYBOARD = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 8;

  private static final int LAYOUT_MYINFOCARD = 9;

  private static final int LAYOUT_MYINFOVALUE = 10;

  private static final int LAYOUT_TOOLBARBANNER = 11;

  private static final int LAYOUT_LAYOUTDASHBOARDNDIBANNER = 12;

  private static final int LAYOUT_TOOLBARPIN = 13;

  private static final int LAYOUT_ACTIVITYNAVHOST = 14;

  private static final int LAYOUT_TOOLBARCONTENT = 15;

  private static final int LAYOUT_LAYOUTMYINFOLONGLOADING = 16;

  private static final int LAYOUT_WEBVIEW = 17;

  private static final int LAYOUT_LISTITEMTEXT = 18;

  private static final int LAYOUT_MAINNAVIGATION = 19;

  private static final int LAYOUT_FRAGMENTONBOARDING = 20;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_lock, LAYOUT_ACTIVITYAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.host, LAYOUT_HOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_bar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_message, LAYOUT_ACTIVITYGENERICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_screen, LAYOUT_PINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_keyboard, LAYOUT_LAYOUTPINKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_info_card, LAYOUT_MYINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_info_value, LAYOUT_MYINFOVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_banner, LAYOUT_TOOLBARBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_ndi_banner, LAYOUT_LAYOUTDASHBOARDNDIBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_pin, LAYOUT_TOOLBARPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_host, LAYOUT_ACTIVITYNAVHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_content, LAYOUT_TOOLBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_myinfo_long_loading, LAYOUT_LAYOUTMYINFOLONGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text, LAYOUT_LISTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_navigation, LAYOUT_MAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == LAYOUT_HOST) {
      // host carries no root tag: it has no variables or bound views, only its root.
      return new HostBindingImpl(component, view);
    }
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYAPPLOCK: {
          if ("layout/activity_app_lock_0".equals(tag)) {
            return new ActivityAppLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_app_bar_0".equals(tag)) {
            return new LayoutAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGENERICMESSAGE: {
          if ("layout/activity_generic_message_0".equals(tag)) {
            return new ActivityGenericMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_message is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case LAYOUT_PINSCREEN: {
          if ("layout/pin_screen_0".equals(tag)) {
            return new PinScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_screen is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPINKEYBOARD: {
          if ("layout/layout_pin_keyboard_0".equals(tag)) {
            return new LayoutPinKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin_keyboard is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case LAYOUT_MYINFOCARD: {
          if ("layout/my_info_card_0".equals(tag)) {
            return new MyInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_info_card is invalid. Received: " + tag);
        }
        case LAYOUT_MYINFOVALUE: {
          if ("layout/my_info_value_0".equals(tag)) {
            return new MyInfoValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_info_value is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLBARBANNER: {
          if ("layout/toolbar_banner_0".equals(tag)) {
            return new ToolbarBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_banner is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDASHBOARDNDIBANNER: {
          if ("layout/layout_dashboard_ndi_banner_0".equals(tag)) {
            return new LayoutDashboardNdiBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_ndi_banner is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLBARPIN: {
          if ("layout/toolbar_pin_0".equals(tag)) {
            return new ToolbarPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_pin is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNAVHOST: {
          if ("layout/activity_nav_host_0".equals(tag)) {
            return new ActivityNavHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_host is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLBARCONTENT: {
          if ("layout/toolbar_content_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_content is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMYINFOLONGLOADING: {
          if ("layout/layout_myinfo_long_loading_0".equals(tag)) {
            return new LayoutMyinfoLongLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_myinfo_long_loading is invalid. Received: " + tag);
        }
        case LAYOUT_WEBVIEW: {
          if ("layout/web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMTEXT: {
          if ("layout/list_item_text_0".equals(tag)) {
            return new ListItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
        }
        case LAYOUT_MAINNAVIGATION: {
          if ("layout/main_navigation_0".equals(tag)) {
            return new MainNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new sg.zentanix.core.DataBinderMapperImpl());
    result.add(new sg.zentanix.logging.DataBinderMapperImpl());
    result.add(new sg.zentanix.security.DataBinderMapperImpl());
    result.add(new xyz.talrerio.shimmerlayout.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "primaryActionVisible");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_app_lock_0", R.layout.activity_app_lock);
      sKeys.put("layout/layout_app_bar_0", R.layout.layout_app_bar);
      sKeys.put("layout/activity_generic_message_0", R.layout.activity_generic_message);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/pin_screen_0", R.layout.pin_screen);
      sKeys.put("layout/layout_pin_keyboard_0", R.layout.layout_pin_keyboard);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/my_info_card_0", R.layout.my_info_card);
      sKeys.put("layout/my_info_value_0", R.layout.my_info_value);
      sKeys.put("layout/toolbar_banner_0", R.layout.toolbar_banner);
      sKeys.put("layout/layout_dashboard_ndi_banner_0", R.layout.layout_dashboard_ndi_banner);
      sKeys.put("layout/toolbar_pin_0", R.layout.toolbar_pin);
      sKeys.put("layout/activity_nav_host_0", R.layout.activity_nav_host);
      sKeys.put("layout/toolbar_content_0", R.layout.toolbar_content);
      sKeys.put("layout/layout_myinfo_long_loading_0", R.layout.layout_myinfo_long_loading);
      sKeys.put("layout/web_view_0", R.layout.web_view);
      sKeys.put("layout/list_item_text_0", R.layout.list_item_text);
      sKeys.put("layout/main_navigation_0", R.layout.main_navigation);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
    }
  }
}
