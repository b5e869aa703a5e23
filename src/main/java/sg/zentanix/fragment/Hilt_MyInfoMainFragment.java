package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MyInfoMainFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_MyInfoMainFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_MyInfoMainFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyInfoMainFragment_GeneratedInjector) this.generatedComponent()).injectMyInfoMainFragment(UnsafeCasts.<MyInfoMainFragment>unsafeCast(this));
    }
  }
}
