package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DocWalletListFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DocWalletListFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_DocWalletListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DocWalletListFragment_GeneratedInjector) this.generatedComponent()).injectDocWalletListFragment(UnsafeCasts.<DocWalletListFragment>unsafeCast(this));
    }
  }
}
