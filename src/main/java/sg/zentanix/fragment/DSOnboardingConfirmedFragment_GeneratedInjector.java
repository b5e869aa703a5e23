/*
 * Declares the one method that injects dependencies into a DSOnboardingConfirmedFragment.
 */
package sg.zentanix.fragment;

public interface DSOnboardingConfirmedFragment_GeneratedInjector {
  void injectDSOnboardingConfirmedFragment(
      DSOnboardingConfirmedFragment dSOnboardingConfirmedFragment);
}
