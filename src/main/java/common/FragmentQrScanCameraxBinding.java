package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sg.zentanix.sp.R;

/** View binding of layout fragment_qr_scan_camerax (the QR scan screen). */
public final class FragmentQrScanCameraxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final FrameLayout flAction;

  @Nullable
  public final ToolbarBinding genericInfoAppBar;

  @NonNull
  public final LinearLayout genericInfoPage;

  @NonNull
  public final ImageView ivGenericInfo;

  @NonNull
  public final PreviewView pvQrViewFinder;

  @NonNull
  public final TextView tvGenericInfoDescription;

  @NonNull
  public final TextView tvGenericInfoTitle;

  @NonNull
  public final TextView tvKeepAccountSafe;

  private FragmentQrScanCameraxBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull Button btnAction, @NonNull FrameLayout flAction, @Nullable ToolbarBinding genericInfoAppBar,
      @NonNull LinearLayout genericInfoPage, @NonNull ImageView ivGenericInfo,
      @NonNull PreviewView pvQrViewFinder, @NonNull TextView tvGenericInfoDescription,
      @NonNull TextView tvGenericInfoTitle, @NonNull TextView tvKeepAccountSafe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.flAction = flAction;
    this.genericInfoAppBar = genericInfoAppBar;
    this.genericInfoPage = genericInfoPage;
    this.ivGenericInfo = ivGenericInfo;
    this.pvQrViewFinder = pvQrViewFinder;
    this.tvGenericInfoDescription = tvGenericInfoDescription;
    this.tvGenericInfoTitle = tvGenericInfoTitle;
    this.tvKeepAccountSafe = tvKeepAccountSafe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScanCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_scan_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanCameraxBinding bind(@NonNull View rootView) {
    View appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
    Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
    FrameLayout flAction = ViewBindings.findChildViewById(rootView, R.id.flAction);
    View genericInfoAppBar = ViewBindings.findChildViewById(rootView, R.id.genericInfoAppBar);
    LinearLayout genericInfoPage = ViewBindings.findChildViewById(rootView, R.id.genericInfoPage);
    ImageView ivGenericInfo = ViewBindings.findChildViewById(rootView, R.id.ivGenericInfo);
    PreviewView pvQrViewFinder = ViewBindings.findChildViewById(rootView, R.id.pvQrViewFinder);
    TextView tvGenericInfoDescription = ViewBindings.findChildViewById(rootView, R.id.tvGenericInfoDescription);
    TextView tvGenericInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tvGenericInfoTitle);
    TextView tvKeepAccountSafe = ViewBindings.findChildViewById(rootView, R.id.tvKeepAccountSafe);
    int missingId = appBar == null ? R.id.appBar : btnAction == null ? R.id.btnAction
        : flAction == null ? R.id.flAction : genericInfoPage == null ? R.id.genericInfoPage
        : ivGenericInfo == null ? R.id.ivGenericInfo : pvQrViewFinder == null ? R.id.pvQrViewFinder
        : tvGenericInfoDescription == null ? R.id.tvGenericInfoDescription
        : tvGenericInfoTitle == null ? R.id.tvGenericInfoTitle
        : tvKeepAccountSafe == null ? R.id.tvKeepAccountSafe : 0;
    if (missingId != 0) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(missingId)));
    }
    return new FragmentQrScanCameraxBinding((FrameLayout) rootView, ToolbarBinding.bind(appBar), btnAction,
        flAction, genericInfoAppBar == null ? null : ToolbarBinding.bind(genericInfoAppBar), genericInfoPage,
        ivGenericInfo, pvQrViewFinder, tvGenericInfoDescription, tvGenericInfoTitle, tvKeepAccountSafe);
  }

  /** The included top bar (layout layout_toolbar_light): its bar and the toolbar in it. */
  public static final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.toolbar)));
      }
      return new ToolbarBinding(rootView, toolbar);
    }
  }
}
