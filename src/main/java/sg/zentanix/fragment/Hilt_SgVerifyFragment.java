package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link SgVerifyFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_SgVerifyFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_SgVerifyFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SgVerifyFragment_GeneratedInjector) this.generatedComponent()).injectSgVerifyFragment(UnsafeCasts.<SgVerifyFragment>unsafeCast(this));
    }
  }
}
