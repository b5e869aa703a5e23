package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MyInfoCategoryFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_MyInfoCategoryFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_MyInfoCategoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyInfoCategoryFragment_GeneratedInjector) this.generatedComponent()).injectMyInfoCategoryFragment(UnsafeCasts.<MyInfoCategoryFragment>unsafeCast(this));
    }
  }
}
