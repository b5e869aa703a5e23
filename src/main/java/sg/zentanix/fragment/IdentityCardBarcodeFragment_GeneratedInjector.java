/*
 * Declares the one method that injects dependencies into an IdentityCardBarcodeFragment.
 */
package sg.zentanix.fragment;

public interface IdentityCardBarcodeFragment_GeneratedInjector {
  void injectIdentityCardBarcodeFragment(IdentityCardBarcodeFragment identityCardBarcodeFragment);
}
