/*
 * Declares the one method that injects dependencies into a DSAuthenticationFragment.
 */
package sg.zentanix.fragment;

public interface DSAuthenticationFragment_GeneratedInjector {
  void injectDSAuthenticationFragment(DSAuthenticationFragment dSAuthenticationFragment);
}
