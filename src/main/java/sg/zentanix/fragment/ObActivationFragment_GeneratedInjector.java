/*
 * Declares the one method that injects dependencies into a given ObActivationFragment.
 */
package sg.zentanix.fragment;

public interface ObActivationFragment_GeneratedInjector {
  void injectObActivationFragment(ObActivationFragment obActivationFragment);
}
