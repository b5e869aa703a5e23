package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiHelpCenterFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiHelpCenterFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiHelpCenterFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiHelpCenterFragment_GeneratedInjector) this.generatedComponent()).injectCdiHelpCenterFragment(UnsafeCasts.<CdiHelpCenterFragment>unsafeCast(this));
    }
  }
}
