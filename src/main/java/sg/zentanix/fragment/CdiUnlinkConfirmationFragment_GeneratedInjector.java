/*
 * Declares the one method that injects dependencies into a CdiUnlinkConfirmationFragment.
 */
package sg.zentanix.fragment;

public interface CdiUnlinkConfirmationFragment_GeneratedInjector {
  void injectCdiUnlinkConfirmationFragment(
      CdiUnlinkConfirmationFragment cdiUnlinkConfirmationFragment);
}
