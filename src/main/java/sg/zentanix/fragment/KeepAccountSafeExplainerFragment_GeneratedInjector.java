/*
 * Declares the one method that injects dependencies into a given KeepAccountSafeExplainerFragment.
 */
package sg.zentanix.fragment;

public interface KeepAccountSafeExplainerFragment_GeneratedInjector {
  void injectKeepAccountSafeExplainerFragment(
      KeepAccountSafeExplainerFragment keepAccountSafeExplainerFragment);
}
