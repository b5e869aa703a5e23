package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link GenericDeviceStatusFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_GenericDeviceStatusFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_GenericDeviceStatusFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GenericDeviceStatusFragment_GeneratedInjector) this.generatedComponent()).injectGenericDeviceStatusFragment(UnsafeCasts.<GenericDeviceStatusFragment>unsafeCast(this));
    }
  }
}
