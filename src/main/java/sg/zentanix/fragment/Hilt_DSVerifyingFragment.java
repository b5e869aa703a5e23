package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link DSVerifyingFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_DSVerifyingFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_DSVerifyingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DSVerifyingFragment_GeneratedInjector) this.generatedComponent()).injectDSVerifyingFragment(UnsafeCasts.<DSVerifyingFragment>unsafeCast(this));
    }
  }
}
