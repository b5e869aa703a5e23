package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ResetAppFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ResetAppFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ResetAppFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ResetAppFragment_GeneratedInjector) this.generatedComponent()).injectResetAppFragment(UnsafeCasts.<ResetAppFragment>unsafeCast(this));
    }
  }
}
