/*
 * Holds the load-state footer's root ConstraintLayout and ProgressBar and inflates that layout
 * through the static inflate method. The layout has no observable fields, and inflate updates
 * stateA around the inflation without touching the returned binding.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.sgnotify.R;

public abstract class InboxLoadStateFooterBinding extends ViewDataBinding {

  // rolling values that drive the branch conditions
  private static int stateB;

  private static int stateA = 1;

  public final ConstraintLayout clLoadStateFooter;

  public final ProgressBar loadMoreBar;

  protected InboxLoadStateFooterBinding(Object _bindingComponent, View _root,
      ConstraintLayout clLoadStateFooter, ProgressBar loadMoreBar) {
    super(_bindingComponent, _root, 0);
    this.clLoadStateFooter = clLoadStateFooter;
    this.loadMoreBar = loadMoreBar;
  }

  public static InboxLoadStateFooterBinding inflate(LayoutInflater inflater, ViewGroup root) {
    int i = stateB;
    // Equals stateB + 1.
    int sum = (i ^ 2) + ((i & 2) << 1) - 1;
    stateA = sum % 128;
    // attachToRoot is false, so the caller must add the returned view to a parent itself.
    InboxLoadStateFooterBinding binding = (InboxLoadStateFooterBinding) inflateInternal(inflater,
        R.layout.inbox_load_state_footer, root, false, DataBindingUtil.getDefaultComponent());
    int current = stateB;
    int common = current & 15;
    int rest = (current | 15) & ~common;
    int doubled = -(-(common << 1));
    // Computes stateB + 15; stateB is never assigned in this class, so next is always 15.
    int next = (rest ^ doubled) + ((rest & doubled) << 1);
    stateA = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      int trap = 31 / 0;
    }
    return binding;
  }
}
