/*
 * Declares the one method that injects dependencies into a given MyInfoCategoryFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoCategoryFragment_GeneratedInjector {
  void injectMyInfoCategoryFragment(MyInfoCategoryFragment myInfoCategoryFragment);
}
