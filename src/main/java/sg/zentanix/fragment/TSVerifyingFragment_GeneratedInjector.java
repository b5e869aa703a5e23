/*
 * Declares the one method that injects dependencies into a given TSVerifyingFragment.
 */
package sg.zentanix.fragment;

public interface TSVerifyingFragment_GeneratedInjector {
  void injectTSVerifyingFragment(TSVerifyingFragment tSVerifyingFragment);
}
