/*
 * Declares the one method that injects dependencies into a CdiProfileCategoryFragment.
 */
package sg.zentanix.fragment;

public interface CdiProfileCategoryFragment_GeneratedInjector {
  void injectCdiProfileCategoryFragment(CdiProfileCategoryFragment cdiProfileCategoryFragment);
}
