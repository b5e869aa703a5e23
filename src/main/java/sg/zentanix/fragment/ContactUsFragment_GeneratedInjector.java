/*
 * Declares the one method that injects dependencies into a ContactUsFragment.
 */
package sg.zentanix.fragment;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
