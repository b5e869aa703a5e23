/*
 * Declares the one method that injects dependencies into a CertRenewalRegistrationFragment.
 */
package sg.zentanix.fragment;

public interface CertRenewalRegistrationFragment_GeneratedInjector {
  void injectCertRenewalRegistrationFragment(
      CertRenewalRegistrationFragment certRenewalRegistrationFragment);
}
