package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link IdentityCardQrCodeFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_IdentityCardQrCodeFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_IdentityCardQrCodeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IdentityCardQrCodeFragment_GeneratedInjector) this.generatedComponent()).injectIdentityCardQrCodeFragment(UnsafeCasts.<IdentityCardQrCodeFragment>unsafeCast(this));
    }
  }
}
