package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TransactionHistoryFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_TransactionHistoryFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_TransactionHistoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TransactionHistoryFragment_GeneratedInjector) this.generatedComponent()).injectTransactionHistoryFragment(UnsafeCasts.<TransactionHistoryFragment>unsafeCast(this));
    }
  }
}
