/*
 * Declares the one method that injects dependencies into a FacialBioOnboardingFragment.
 */
package sg.zentanix.fragment;

public interface FacialBioOnboardingFragment_GeneratedInjector {
  void injectFacialBioOnboardingFragment(FacialBioOnboardingFragment facialBioOnboardingFragment);
}
