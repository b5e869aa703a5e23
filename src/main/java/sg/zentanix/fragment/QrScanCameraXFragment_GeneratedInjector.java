/*
 * Declares the one method that injects dependencies into a given QrScanCameraXFragment.
 */
package sg.zentanix.fragment;

public interface QrScanCameraXFragment_GeneratedInjector {
  void injectQrScanCameraXFragment(QrScanCameraXFragment qrScanCameraXFragment);
}
