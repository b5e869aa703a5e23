/*
 * Declares the one method that injects dependencies into a DocWalletFragment.
 */
package sg.zentanix.fragment;

public interface DocWalletFragment_GeneratedInjector {
  void injectDocWalletFragment(DocWalletFragment docWalletFragment);
}
