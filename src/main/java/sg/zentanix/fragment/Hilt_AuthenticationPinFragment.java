package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link AuthenticationPinFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_AuthenticationPinFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_AuthenticationPinFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticationPinFragment_GeneratedInjector) this.generatedComponent()).injectAuthenticationPinFragment(UnsafeCasts.<AuthenticationPinFragment>unsafeCast(this));
    }
  }
}
