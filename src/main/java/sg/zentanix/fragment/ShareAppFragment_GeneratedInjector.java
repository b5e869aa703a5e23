/*
 * Declares the one method that injects dependencies into a given ShareAppFragment.
 */
package sg.zentanix.fragment;

public interface ShareAppFragment_GeneratedInjector {
  void injectShareAppFragment(ShareAppFragment shareAppFragment);
}
