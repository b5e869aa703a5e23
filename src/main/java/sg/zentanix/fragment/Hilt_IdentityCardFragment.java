package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link IdentityCardFragment}: BaseAuthenticatedFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_IdentityCardFragment extends BaseAuthenticatedFragment {
  private boolean injected = false;

  Hilt_IdentityCardFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IdentityCardFragment_GeneratedInjector) this.generatedComponent()).injectIdentityCardFragment(UnsafeCasts.<IdentityCardFragment>unsafeCast(this));
    }
  }
}
