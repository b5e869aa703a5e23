package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;
import xyz.talrerio.shimmerlayout.ShimmerLayout;

/**
 * View binding of layout fragment_myinfo_transaction_history (the MyInfo transaction history):
 * its top bar, list, empty text, loading placeholders, loading-more footer and the cover shown
 * until the user has authenticated.
 */
public final class MyInfoTransactionHistoryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout rootContainer;
  @NonNull public final LinearLayout flRoot;
  @NonNull public final LayoutToolbarLightBinding appBar;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final RecyclerView rvMyInfo;
  @NonNull public final TextView emptyView;
  @NonNull public final LoadingBinding loadingLayout;
  @NonNull public final FrameLayout flLoadingMore;
  @NonNull public final ProgressBar loadingMore;
  @NonNull public final UnauthenticatedBinding unauthLayout;

  private MyInfoTransactionHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.rootContainer = rootView;
    this.flRoot = rootView.findViewById(R.id.flRoot);
    this.appBar = new LayoutToolbarLightBinding(null, rootView.findViewById(R.id.appBar));
    this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    this.rvMyInfo = rootView.findViewById(R.id.rvMyInfo);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.loadingLayout = new LoadingBinding(rootView.findViewById(R.id.loadingLayout));
    this.flLoadingMore = rootView.findViewById(R.id.flLoadingMore);
    this.loadingMore = rootView.findViewById(R.id.loadingMore);
    this.unauthLayout = new UnauthenticatedBinding(rootView.findViewById(R.id.unauthLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myinfo_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MyInfoTransactionHistoryBinding((FrameLayout) root);
  }

  /** The included layout_myinfo_transaction_history_loading: the three placeholders. */
  public static final class LoadingBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ShimmerLayout shimmerTitle;
    @NonNull public final ShimmerLayout shimmerBody;
    @NonNull public final ShimmerLayout shimmerFooter;

    LoadingBinding(@NonNull View rootView) {
      this.rootView = rootView;
      this.shimmerTitle = rootView.findViewById(R.id.shimmerTitle);
      this.shimmerBody = rootView.findViewById(R.id.shimmerBody);
      this.shimmerFooter = rootView.findViewById(R.id.shimmerFooter);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  /** The included layout_myinfo_unauthenticated: the cover of the protected screen. */
  public static final class UnauthenticatedBinding implements ViewBinding {
    @NonNull private final View rootView;

    UnauthenticatedBinding(@NonNull View rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }
}
