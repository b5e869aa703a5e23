package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ContactUsFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ContactUsFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ContactUsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactUsFragment_GeneratedInjector) this.generatedComponent()).injectContactUsFragment(UnsafeCasts.<ContactUsFragment>unsafeCast(this));
    }
  }
}
