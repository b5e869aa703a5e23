/*
 * Declares the one method that injects dependencies into an IdentityCardQrCodeFragment.
 */
package sg.zentanix.fragment;

public interface IdentityCardQrCodeFragment_GeneratedInjector {
  void injectIdentityCardQrCodeFragment(IdentityCardQrCodeFragment identityCardQrCodeFragment);
}
