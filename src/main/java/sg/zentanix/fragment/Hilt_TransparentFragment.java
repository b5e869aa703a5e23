package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TransparentFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_TransparentFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_TransparentFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TransparentFragment_GeneratedInjector) this.generatedComponent()).injectTransparentFragment(UnsafeCasts.<TransparentFragment>unsafeCast(this));
    }
  }
}
