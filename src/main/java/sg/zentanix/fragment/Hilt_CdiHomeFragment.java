package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiHomeFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiHomeFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiHomeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiHomeFragment_GeneratedInjector) this.generatedComponent()).injectCdiHomeFragment(UnsafeCasts.<CdiHomeFragment>unsafeCast(this));
    }
  }
}
