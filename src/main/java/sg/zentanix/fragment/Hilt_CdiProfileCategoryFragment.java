package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CdiProfileCategoryFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_CdiProfileCategoryFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_CdiProfileCategoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CdiProfileCategoryFragment_GeneratedInjector) this.generatedComponent()).injectCdiProfileCategoryFragment(UnsafeCasts.<CdiProfileCategoryFragment>unsafeCast(this));
    }
  }
}
