package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link EServiceShortcutsFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_EServiceShortcutsFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_EServiceShortcutsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EServiceShortcutsFragment_GeneratedInjector) this.generatedComponent()).injectEServiceShortcutsFragment(UnsafeCasts.<EServiceShortcutsFragment>unsafeCast(this));
    }
  }
}
