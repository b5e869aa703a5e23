package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiUnlinkConfirmationFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiUnlinkConfirmationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiUnlinkConfirmationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiUnlinkConfirmationFragment_GeneratedInjector) this.generatedComponent()).injectCdiUnlinkConfirmationFragment(UnsafeCasts.<CdiUnlinkConfirmationFragment>unsafeCast(this));
    }
  }
}
