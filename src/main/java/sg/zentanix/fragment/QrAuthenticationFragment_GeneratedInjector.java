/*
 * Declares the one method that injects dependencies into a given QrAuthenticationFragment.
 */
package sg.zentanix.fragment;

public interface QrAuthenticationFragment_GeneratedInjector {
  void injectQrAuthenticationFragment(QrAuthenticationFragment qrAuthenticationFragment);
}
