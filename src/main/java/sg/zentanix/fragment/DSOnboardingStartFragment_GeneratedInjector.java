/*
 * Declares the one method that injects dependencies into a DSOnboardingStartFragment.
 */
package sg.zentanix.fragment;

public interface DSOnboardingStartFragment_GeneratedInjector {
  void injectDSOnboardingStartFragment(DSOnboardingStartFragment dSOnboardingStartFragment);
}
