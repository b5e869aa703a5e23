/*
 * Declares the one method that injects dependencies into a given MyInfoExplainerFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoExplainerFragment_GeneratedInjector {
  void injectMyInfoExplainerFragment(MyInfoExplainerFragment myInfoExplainerFragment);
}
