/*
 * Declares the one method that injects dependencies into a CdiHelpCenterFragment.
 */
package sg.zentanix.fragment;

public interface CdiHelpCenterFragment_GeneratedInjector {
  void injectCdiHelpCenterFragment(CdiHelpCenterFragment cdiHelpCenterFragment);
}
