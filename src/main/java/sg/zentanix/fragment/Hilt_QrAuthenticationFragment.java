package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link QrAuthenticationFragment}: BaseDiFragment already builds the component; this
 * injects the fragment's own members through it.
 */
public abstract class Hilt_QrAuthenticationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_QrAuthenticationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QrAuthenticationFragment_GeneratedInjector) this.generatedComponent()).injectQrAuthenticationFragment(UnsafeCasts.<QrAuthenticationFragment>unsafeCast(this));
    }
  }
}
