package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TSVerifyingFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_TSVerifyingFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_TSVerifyingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TSVerifyingFragment_GeneratedInjector) this.generatedComponent()).injectTSVerifyingFragment(UnsafeCasts.<TSVerifyingFragment>unsafeCast(this));
    }
  }
}
