package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link KeepAccountSafeExplainerFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_KeepAccountSafeExplainerFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_KeepAccountSafeExplainerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((KeepAccountSafeExplainerFragment_GeneratedInjector) this.generatedComponent()).injectKeepAccountSafeExplainerFragment(UnsafeCasts.<KeepAccountSafeExplainerFragment>unsafeCast(this));
    }
  }
}
