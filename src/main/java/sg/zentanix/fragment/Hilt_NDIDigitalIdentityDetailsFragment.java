package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link NDIDigitalIdentityDetailsFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_NDIDigitalIdentityDetailsFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_NDIDigitalIdentityDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NDIDigitalIdentityDetailsFragment_GeneratedInjector) this.generatedComponent()).injectNDIDigitalIdentityDetailsFragment(UnsafeCasts.<NDIDigitalIdentityDetailsFragment>unsafeCast(this));
    }
  }
}
