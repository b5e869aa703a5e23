package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DSAuthenticationFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DSAuthenticationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_DSAuthenticationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DSAuthenticationFragment_GeneratedInjector) this.generatedComponent()).injectDSAuthenticationFragment(UnsafeCasts.<DSAuthenticationFragment>unsafeCast(this));
    }
  }
}
