/*
 * Declares the one method that injects dependencies into a given MyInfoConsentFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoConsentFragment_GeneratedInjector {
  void injectMyInfoConsentFragment(MyInfoConsentFragment myInfoConsentFragment);
}
