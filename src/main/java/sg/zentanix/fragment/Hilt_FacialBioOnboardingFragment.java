package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link FacialBioOnboardingFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_FacialBioOnboardingFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_FacialBioOnboardingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FacialBioOnboardingFragment_GeneratedInjector) this.generatedComponent()).injectFacialBioOnboardingFragment(UnsafeCasts.<FacialBioOnboardingFragment>unsafeCast(this));
    }
  }
}
