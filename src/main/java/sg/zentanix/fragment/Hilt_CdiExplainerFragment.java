package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiExplainerFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiExplainerFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiExplainerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiExplainerFragment_GeneratedInjector) this.generatedComponent()).injectCdiExplainerFragment(UnsafeCasts.<CdiExplainerFragment>unsafeCast(this));
    }
  }
}
