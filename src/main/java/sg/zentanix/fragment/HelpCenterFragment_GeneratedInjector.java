/*
 * Declares the one method that injects dependencies into a HelpCenterFragment.
 */
package sg.zentanix.fragment;

public interface HelpCenterFragment_GeneratedInjector {
  void injectHelpCenterFragment(HelpCenterFragment helpCenterFragment);
}
