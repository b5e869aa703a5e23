package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DocWalletFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DocWalletFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_DocWalletFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DocWalletFragment_GeneratedInjector) this.generatedComponent()).injectDocWalletFragment(UnsafeCasts.<DocWalletFragment>unsafeCast(this));
    }
  }
}
