/*
 * Declares the one method that injects dependencies into a CdiProfileShowHideCategoriesFragment
 * instance.
 */
package sg.zentanix.fragment;

public interface CdiProfileShowHideCategoriesFragment_GeneratedInjector {
  void injectCdiProfileShowHideCategoriesFragment(
      CdiProfileShowHideCategoriesFragment cdiProfileShowHideCategoriesFragment);
}
