/*
 * Declares the one method that injects dependencies into a DSOnboardingSuccessFragment.
 */
package sg.zentanix.fragment;

public interface DSOnboardingSuccessFragment_GeneratedInjector {
  void injectDSOnboardingSuccessFragment(DSOnboardingSuccessFragment dSOnboardingSuccessFragment);
}
