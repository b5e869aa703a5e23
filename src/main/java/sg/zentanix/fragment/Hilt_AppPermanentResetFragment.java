package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link AppPermanentResetFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_AppPermanentResetFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_AppPermanentResetFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppPermanentResetFragment_GeneratedInjector) this.generatedComponent()).injectAppPermanentResetFragment(UnsafeCasts.<AppPermanentResetFragment>unsafeCast(this));
    }
  }
}
