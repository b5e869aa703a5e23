/*
 * Declares the one method that injects dependencies into a given SettingsFragment.
 */
package sg.zentanix.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
