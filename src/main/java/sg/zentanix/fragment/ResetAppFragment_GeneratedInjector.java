/*
 * Declares the one method that injects dependencies into a given ResetAppFragment.
 */
package sg.zentanix.fragment;

public interface ResetAppFragment_GeneratedInjector {
  void injectResetAppFragment(ResetAppFragment resetAppFragment);
}
