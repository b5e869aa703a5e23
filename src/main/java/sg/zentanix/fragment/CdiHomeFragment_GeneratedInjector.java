/*
 * Declares the one method that injects dependencies into a CdiHomeFragment.
 */
package sg.zentanix.fragment;

public interface CdiHomeFragment_GeneratedInjector {
  void injectCdiHomeFragment(CdiHomeFragment cdiHomeFragment);
}
