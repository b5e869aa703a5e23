/*
 * Declares the one method that injects dependencies into a given MyInfoMainFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoMainFragment_GeneratedInjector {
  void injectMyInfoMainFragment(MyInfoMainFragment myInfoMainFragment);
}
