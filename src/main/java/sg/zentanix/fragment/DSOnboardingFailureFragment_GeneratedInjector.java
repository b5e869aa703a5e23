/*
 * Declares the one method that injects dependencies into a DSOnboardingFailureFragment.
 */
package sg.zentanix.fragment;

public interface DSOnboardingFailureFragment_GeneratedInjector {
  void injectDSOnboardingFailureFragment(DSOnboardingFailureFragment dSOnboardingFailureFragment);
}
