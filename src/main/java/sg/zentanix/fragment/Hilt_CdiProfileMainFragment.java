package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiProfileMainFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiProfileMainFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiProfileMainFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiProfileMainFragment_GeneratedInjector) this.generatedComponent()).injectCdiProfileMainFragment(UnsafeCasts.<CdiProfileMainFragment>unsafeCast(this));
    }
  }
}
