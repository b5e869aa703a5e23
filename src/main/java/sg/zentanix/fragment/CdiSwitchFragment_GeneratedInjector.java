/*
 * Declares the one method that injects dependencies into a CdiSwitchFragment.
 */
package sg.zentanix.fragment;

public interface CdiSwitchFragment_GeneratedInjector {
  void injectCdiSwitchFragment(CdiSwitchFragment cdiSwitchFragment);
}
