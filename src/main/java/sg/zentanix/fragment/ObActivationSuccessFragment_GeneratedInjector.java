/*
 * Declares the one method that injects dependencies into a given ObActivationSuccessFragment.
 */
package sg.zentanix.fragment;

public interface ObActivationSuccessFragment_GeneratedInjector {
  void injectObActivationSuccessFragment(ObActivationSuccessFragment obActivationSuccessFragment);
}
