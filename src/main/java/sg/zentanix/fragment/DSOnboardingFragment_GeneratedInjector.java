/*
 * Declares the one method that injects dependencies into a DSOnboardingFragment.
 */
package sg.zentanix.fragment;

public interface DSOnboardingFragment_GeneratedInjector {
  void injectDSOnboardingFragment(DSOnboardingFragment dSOnboardingFragment);
}
