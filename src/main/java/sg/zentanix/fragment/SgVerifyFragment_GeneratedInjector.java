/*
 * Declares the one method that injects dependencies into a given SgVerifyFragment.
 */
package sg.zentanix.fragment;

public interface SgVerifyFragment_GeneratedInjector {
  void injectSgVerifyFragment(SgVerifyFragment sgVerifyFragment);
}
