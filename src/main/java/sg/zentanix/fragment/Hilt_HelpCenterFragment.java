package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HelpCenterFragment}: BaseDiFragment already builds the component (the screen
 * reads its secure preferences); this injects the fragment's own members through it.
 */
public abstract class Hilt_HelpCenterFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_HelpCenterFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HelpCenterFragment_GeneratedInjector) this.generatedComponent()).injectHelpCenterFragment(UnsafeCasts.<HelpCenterFragment>unsafeCast(this));
    }
  }
}
