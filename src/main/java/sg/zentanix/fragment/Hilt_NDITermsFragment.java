package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link NDITermsFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_NDITermsFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_NDITermsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NDITermsFragment_GeneratedInjector) this.generatedComponent()).injectNDITermsFragment(UnsafeCasts.<NDITermsFragment>unsafeCast(this));
    }
  }
}
