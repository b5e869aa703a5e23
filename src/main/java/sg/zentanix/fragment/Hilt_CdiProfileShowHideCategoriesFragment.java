package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiProfileShowHideCategoriesFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiProfileShowHideCategoriesFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_CdiProfileShowHideCategoriesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiProfileShowHideCategoriesFragment_GeneratedInjector) this.generatedComponent()).injectCdiProfileShowHideCategoriesFragment(UnsafeCasts.<CdiProfileShowHideCategoriesFragment>unsafeCast(this));
    }
  }
}
