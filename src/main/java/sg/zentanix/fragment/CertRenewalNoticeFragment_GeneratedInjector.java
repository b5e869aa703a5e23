/*
 * Declares the one method that injects dependencies into a CertRenewalNoticeFragment.
 */
package sg.zentanix.fragment;

public interface CertRenewalNoticeFragment_GeneratedInjector {
  void injectCertRenewalNoticeFragment(CertRenewalNoticeFragment certRenewalNoticeFragment);
}
