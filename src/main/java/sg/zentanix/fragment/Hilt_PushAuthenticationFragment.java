package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link PushAuthenticationFragment}: its bases build the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_PushAuthenticationFragment extends HostedWebView {
  private boolean injected = false;

  Hilt_PushAuthenticationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PushAuthenticationFragment_GeneratedInjector) this.generatedComponent()).injectPushAuthenticationFragment(UnsafeCasts.<PushAuthenticationFragment>unsafeCast(this));
    }
  }
}
