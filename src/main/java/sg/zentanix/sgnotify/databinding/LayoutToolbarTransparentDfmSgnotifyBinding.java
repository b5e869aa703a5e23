/*
 * Binds a transparent toolbar layout whose root is an AppBarLayout. The bind method casts the
 * given root view, looks up the MaterialToolbar child by R.id.toolbar, and returns a holder
 * exposing both views. The root view doubles as ablAppBarLayout, so that field and rootView hold
 * the same object.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import sg.zentanix.sgnotify.R;

public final class LayoutToolbarTransparentDfmSgnotifyBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout ablAppBarLayout;

  public final MaterialToolbar toolbar;

  private LayoutToolbarTransparentDfmSgnotifyBinding(AppBarLayout rootView,
      AppBarLayout ablAppBarLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ablAppBarLayout = ablAppBarLayout;
    this.toolbar = toolbar;
  }

  public static LayoutToolbarTransparentDfmSgnotifyBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still set, so the
    // exception names the missing view.
    missingId: {
      // Throws ClassCastException if the root is not an AppBarLayout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutToolbarTransparentDfmSgnotifyBinding(appBarLayout, appBarLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
