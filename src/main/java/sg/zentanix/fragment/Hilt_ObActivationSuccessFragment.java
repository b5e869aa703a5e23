package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ObActivationSuccessFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ObActivationSuccessFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ObActivationSuccessFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ObActivationSuccessFragment_GeneratedInjector) this.generatedComponent()).injectObActivationSuccessFragment(UnsafeCasts.<ObActivationSuccessFragment>unsafeCast(this));
    }
  }
}
