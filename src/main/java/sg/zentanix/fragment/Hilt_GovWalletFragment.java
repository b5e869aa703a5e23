package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link GovWalletFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_GovWalletFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_GovWalletFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GovWalletFragment_GeneratedInjector) this.generatedComponent()).injectGovWalletFragment(UnsafeCasts.<GovWalletFragment>unsafeCast(this));
    }
  }
}
