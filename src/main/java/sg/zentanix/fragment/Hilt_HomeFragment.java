package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HomeFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_HomeFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_HomeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }
}
