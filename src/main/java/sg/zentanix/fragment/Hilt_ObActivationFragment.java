package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ObActivationFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ObActivationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ObActivationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ObActivationFragment_GeneratedInjector) this.generatedComponent()).injectObActivationFragment(UnsafeCasts.<ObActivationFragment>unsafeCast(this));
    }
  }
}
