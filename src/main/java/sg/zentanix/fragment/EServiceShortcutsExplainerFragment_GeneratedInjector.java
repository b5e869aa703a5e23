/*
 * Declares the one method that injects dependencies into an EServiceShortcutsExplainerFragment.
 */
package sg.zentanix.fragment;

public interface EServiceShortcutsExplainerFragment_GeneratedInjector {
  void injectEServiceShortcutsExplainerFragment(
      EServiceShortcutsExplainerFragment eServiceShortcutsExplainerFragment);
}
