package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ShareAppFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_ShareAppFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_ShareAppFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShareAppFragment_GeneratedInjector) this.generatedComponent()).injectShareAppFragment(UnsafeCasts.<ShareAppFragment>unsafeCast(this));
    }
  }
}
