/*
 * Declares the one method that injects dependencies into a CertRevocationConfirmationFragment.
 */
package sg.zentanix.fragment;

public interface CertRevocationConfirmationFragment_GeneratedInjector {
  void injectCertRevocationConfirmationFragment(
      CertRevocationConfirmationFragment certRevocationConfirmationFragment);
}
