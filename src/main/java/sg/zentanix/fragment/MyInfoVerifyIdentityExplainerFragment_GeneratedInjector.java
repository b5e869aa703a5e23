/*
 * Declares the one method that injects dependencies into a given
 * MyInfoVerifyIdentityExplainerFragment instance.
 */
package sg.zentanix.fragment;

public interface MyInfoVerifyIdentityExplainerFragment_GeneratedInjector {
  void injectMyInfoVerifyIdentityExplainerFragment(
      MyInfoVerifyIdentityExplainerFragment myInfoVerifyIdentityExplainerFragment);
}
