package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DSOnboardingFailureFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DSOnboardingFailureFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_DSOnboardingFailureFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DSOnboardingFailureFragment_GeneratedInjector) this.generatedComponent()).injectDSOnboardingFailureFragment(UnsafeCasts.<DSOnboardingFailureFragment>unsafeCast(this));
    }
  }
}
