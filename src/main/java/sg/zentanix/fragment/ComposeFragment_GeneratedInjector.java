/*
 * Declares the one method that injects dependencies into a ComposeFragment.
 */
package sg.zentanix.fragment;

public interface ComposeFragment_GeneratedInjector {
  void injectComposeFragment(ComposeFragment composeFragment);
}
