/*
 * Declares the one method that injects dependencies into an AppLockFragment.
 */
package sg.zentanix.fragment;

public interface AppLockFragment_GeneratedInjector {
  void injectAppLockFragment(AppLockFragment appLockFragment);
}
