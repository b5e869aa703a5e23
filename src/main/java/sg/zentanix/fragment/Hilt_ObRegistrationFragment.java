package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ObRegistrationFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ObRegistrationFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ObRegistrationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ObRegistrationFragment_GeneratedInjector) this.generatedComponent()).injectObRegistrationFragment(UnsafeCasts.<ObRegistrationFragment>unsafeCast(this));
    }
  }
}
