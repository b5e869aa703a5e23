/*
 * Declares the one method that injects dependencies into a DocWalletListFragment.
 */
package sg.zentanix.fragment;

public interface DocWalletListFragment_GeneratedInjector {
  void injectDocWalletListFragment(DocWalletListFragment docWalletListFragment);
}
