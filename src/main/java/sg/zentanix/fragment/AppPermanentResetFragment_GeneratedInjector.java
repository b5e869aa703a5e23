/*
 * Declares the one method that injects dependencies into an AppPermanentResetFragment.
 */
package sg.zentanix.fragment;

public interface AppPermanentResetFragment_GeneratedInjector {
  void injectAppPermanentResetFragment(AppPermanentResetFragment appPermanentResetFragment);
}
