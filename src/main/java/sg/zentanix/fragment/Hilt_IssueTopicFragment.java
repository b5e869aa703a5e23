package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link IssueTopicFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_IssueTopicFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_IssueTopicFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueTopicFragment_GeneratedInjector) this.generatedComponent()).injectIssueTopicFragment(UnsafeCasts.<IssueTopicFragment>unsafeCast(this));
    }
  }
}
