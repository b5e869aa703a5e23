package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ObFailureUnusableFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ObFailureUnusableFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ObFailureUnusableFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ObFailureUnusableFragment_GeneratedInjector) this.generatedComponent()).injectObFailureUnusableFragment(UnsafeCasts.<ObFailureUnusableFragment>unsafeCast(this));
    }
  }
}
