package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TutorialFragment} (its BaseComposeFragment is the tree's BaseDiFragment, which already
 * builds the component and injects the preferences); this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_TutorialFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_TutorialFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TutorialFragment_GeneratedInjector) this.generatedComponent()).injectTutorialFragment(UnsafeCasts.<TutorialFragment>unsafeCast(this));
    }
  }
}
