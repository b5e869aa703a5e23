/*
 * Declares the one method that injects dependencies into a CdiLinkFragment.
 */
package sg.zentanix.fragment;

public interface CdiLinkFragment_GeneratedInjector {
  void injectCdiLinkFragment(CdiLinkFragment cdiLinkFragment);
}
