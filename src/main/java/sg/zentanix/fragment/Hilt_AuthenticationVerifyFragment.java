package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link AuthenticationVerifyFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_AuthenticationVerifyFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_AuthenticationVerifyFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticationVerifyFragment_GeneratedInjector) this.generatedComponent()).injectAuthenticationVerifyFragment(UnsafeCasts.<AuthenticationVerifyFragment>unsafeCast(this));
    }
  }
}
