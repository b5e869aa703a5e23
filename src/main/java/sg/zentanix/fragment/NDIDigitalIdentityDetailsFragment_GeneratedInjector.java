/*
 * Declares the one method that injects dependencies into a given
 * NDIDigitalIdentityDetailsFragment.
 */
package sg.zentanix.fragment;

public interface NDIDigitalIdentityDetailsFragment_GeneratedInjector {
  void injectNDIDigitalIdentityDetailsFragment(
      NDIDigitalIdentityDetailsFragment nDIDigitalIdentityDetailsFragment);
}
