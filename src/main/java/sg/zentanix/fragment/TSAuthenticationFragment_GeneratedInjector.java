/*
 * Declares the one method that injects dependencies into a given TSAuthenticationFragment.
 */
package sg.zentanix.fragment;

public interface TSAuthenticationFragment_GeneratedInjector {
  void injectTSAuthenticationFragment(TSAuthenticationFragment tSAuthenticationFragment);
}
