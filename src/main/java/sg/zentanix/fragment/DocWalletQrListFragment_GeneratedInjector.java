/*
 * Declares the one method that injects dependencies into a DocWalletQrListFragment.
 */
package sg.zentanix.fragment;

public interface DocWalletQrListFragment_GeneratedInjector {
  void injectDocWalletQrListFragment(DocWalletQrListFragment docWalletQrListFragment);
}
