package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DocWalletQrListFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DocWalletQrListFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_DocWalletQrListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DocWalletQrListFragment_GeneratedInjector) this.generatedComponent()).injectDocWalletQrListFragment(UnsafeCasts.<DocWalletQrListFragment>unsafeCast(this));
    }
  }
}
