/*
 * Declares the one method that injects dependencies into a CertRevocationSuccessFragment.
 */
package sg.zentanix.fragment;

public interface CertRevocationSuccessFragment_GeneratedInjector {
  void injectCertRevocationSuccessFragment(
      CertRevocationSuccessFragment certRevocationSuccessFragment);
}
