package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MyInfoTransactionHistoryFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_MyInfoTransactionHistoryFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_MyInfoTransactionHistoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyInfoTransactionHistoryFragment_GeneratedInjector) this.generatedComponent()).injectMyInfoTransactionHistoryFragment(UnsafeCasts.<MyInfoTransactionHistoryFragment>unsafeCast(this));
    }
  }
}
