package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiLinkFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiLinkFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_CdiLinkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiLinkFragment_GeneratedInjector) this.generatedComponent()).injectCdiLinkFragment(UnsafeCasts.<CdiLinkFragment>unsafeCast(this));
    }
  }
}
