/*
 * Declares the one method that injects dependencies into a given MyInfoShowHideCategoryFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoShowHideCategoryFragment_GeneratedInjector {
  void injectMyInfoShowHideCategoryFragment(
      MyInfoShowHideCategoryFragment myInfoShowHideCategoryFragment);
}
