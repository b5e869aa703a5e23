package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link IdentityCardBarcodeFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_IdentityCardBarcodeFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_IdentityCardBarcodeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IdentityCardBarcodeFragment_GeneratedInjector) this.generatedComponent()).injectIdentityCardBarcodeFragment(UnsafeCasts.<IdentityCardBarcodeFragment>unsafeCast(this));
    }
  }
}
