/*
 * Declares the one method that injects dependencies into a GovWalletFragment.
 */
package sg.zentanix.fragment;

public interface GovWalletFragment_GeneratedInjector {
  void injectGovWalletFragment(GovWalletFragment govWalletFragment);
}
