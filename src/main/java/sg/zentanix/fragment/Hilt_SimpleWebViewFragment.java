package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link SimpleWebViewFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_SimpleWebViewFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_SimpleWebViewFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SimpleWebViewFragment_GeneratedInjector) this.generatedComponent()).injectSimpleWebViewFragment(UnsafeCasts.<SimpleWebViewFragment>unsafeCast(this));
    }
  }
}
