/*
 * Declares the one method that injects dependencies into a given ObFailureUnusableFragment.
 */
package sg.zentanix.fragment;

public interface ObFailureUnusableFragment_GeneratedInjector {
  void injectObFailureUnusableFragment(ObFailureUnusableFragment obFailureUnusableFragment);
}
