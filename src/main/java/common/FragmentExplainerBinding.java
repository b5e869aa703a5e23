package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sg.zentanix.sp.R;

/** View binding of layout fragment_explainer. */
public final class FragmentExplainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final Space spBtnSpacer;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentExplainerBinding(@NonNull FrameLayout rootView, @NonNull Button btnDismiss,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout flBtnContainer,
      @NonNull Space spBtnSpacer, @NonNull HtmlTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.contentContainer = contentContainer;
    this.flBtnContainer = flBtnContainer;
    this.spBtnSpacer = spBtnSpacer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainerBinding bind(@NonNull View rootView) {
    Button btnDismiss = ViewBindings.findChildViewById(rootView, R.id.btnDismiss);
    LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
    FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, R.id.flBtnContainer);
    Space spBtnSpacer = ViewBindings.findChildViewById(rootView, R.id.spBtnSpacer);
    HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (btnDismiss == null || contentContainer == null || flBtnContainer == null
        || spBtnSpacer == null || tvContent == null || tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(btnDismiss == null ? R.id.btnDismiss
          : contentContainer == null ? R.id.contentContainer
          : flBtnContainer == null ? R.id.flBtnContainer
          : spBtnSpacer == null ? R.id.spBtnSpacer
          : tvContent == null ? R.id.tvContent : R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentExplainerBinding((FrameLayout) rootView, btnDismiss, contentContainer,
        flBtnContainer, spBtnSpacer, tvContent, tvTitle);
  }
}
