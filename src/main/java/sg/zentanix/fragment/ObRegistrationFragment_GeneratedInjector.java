/*
 * Declares the one method that injects dependencies into a given ObRegistrationFragment.
 */
package sg.zentanix.fragment;

public interface ObRegistrationFragment_GeneratedInjector {
  void injectObRegistrationFragment(ObRegistrationFragment obRegistrationFragment);
}
