package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiUnlinkFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiUnlinkFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_CdiUnlinkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiUnlinkFragment_GeneratedInjector) this.generatedComponent()).injectCdiUnlinkFragment(UnsafeCasts.<CdiUnlinkFragment>unsafeCast(this));
    }
  }
}
