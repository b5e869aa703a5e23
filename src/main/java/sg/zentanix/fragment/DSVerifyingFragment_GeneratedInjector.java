/*
 * Declares the one method that injects dependencies into a DSVerifyingFragment.
 */
package sg.zentanix.fragment;

public interface DSVerifyingFragment_GeneratedInjector {
  void injectDSVerifyingFragment(DSVerifyingFragment dSVerifyingFragment);
}
