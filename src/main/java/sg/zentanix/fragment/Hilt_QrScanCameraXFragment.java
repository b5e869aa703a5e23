package sg.zentanix.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link QrScanCameraXFragment}: BaseDiFragment already builds the component; this injects the
 * fragment's own members through it.
 */
public abstract class Hilt_QrScanCameraXFragment extends BaseDiFragment {
  private boolean injected = false;

  Hilt_QrScanCameraXFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QrScanCameraXFragment_GeneratedInjector) this.generatedComponent()).injectQrScanCameraXFragment(UnsafeCasts.<QrScanCameraXFragment>unsafeCast(this));
    }
  }
}
