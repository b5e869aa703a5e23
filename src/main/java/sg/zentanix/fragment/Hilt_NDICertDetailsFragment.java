package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link NDICertDetailsFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_NDICertDetailsFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_NDICertDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NDICertDetailsFragment_GeneratedInjector) this.generatedComponent()).injectNDICertDetailsFragment(UnsafeCasts.<NDICertDetailsFragment>unsafeCast(this));
    }
  }
}
