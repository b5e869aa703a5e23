/*
 * Declares the one method that injects dependencies into a CdiUnlinkFragment.
 */
package sg.zentanix.fragment;

public interface CdiUnlinkFragment_GeneratedInjector {
  void injectCdiUnlinkFragment(CdiUnlinkFragment cdiUnlinkFragment);
}
