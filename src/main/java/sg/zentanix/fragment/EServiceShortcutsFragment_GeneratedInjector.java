/*
 * Declares the one method that injects dependencies into an EServiceShortcutsFragment.
 */
package sg.zentanix.fragment;

public interface EServiceShortcutsFragment_GeneratedInjector {
  void injectEServiceShortcutsFragment(EServiceShortcutsFragment eServiceShortcutsFragment);
}
