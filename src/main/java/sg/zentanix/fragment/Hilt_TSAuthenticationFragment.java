package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TSAuthenticationFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_TSAuthenticationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_TSAuthenticationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TSAuthenticationFragment_GeneratedInjector) this.generatedComponent()).injectTSAuthenticationFragment(UnsafeCasts.<TSAuthenticationFragment>unsafeCast(this));
    }
  }
}
