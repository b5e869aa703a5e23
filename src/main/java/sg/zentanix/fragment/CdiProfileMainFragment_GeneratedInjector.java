/*
 * Declares the one method that injects dependencies into a CdiProfileMainFragment.
 */
package sg.zentanix.fragment;

public interface CdiProfileMainFragment_GeneratedInjector {
  void injectCdiProfileMainFragment(CdiProfileMainFragment cdiProfileMainFragment);
}
