package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MyInfoTransactionHistoryDetailsFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_MyInfoTransactionHistoryDetailsFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_MyInfoTransactionHistoryDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyInfoTransactionHistoryDetailsFragment_GeneratedInjector) this.generatedComponent()).injectMyInfoTransactionHistoryDetailsFragment(UnsafeCasts.<MyInfoTransactionHistoryDetailsFragment>unsafeCast(this));
    }
  }
}
