package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link PinVerifyFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_PinVerifyFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_PinVerifyFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PinVerifyFragment_GeneratedInjector) this.generatedComponent()).injectPinVerifyFragment(UnsafeCasts.<PinVerifyFragment>unsafeCast(this));
    }
  }
}
