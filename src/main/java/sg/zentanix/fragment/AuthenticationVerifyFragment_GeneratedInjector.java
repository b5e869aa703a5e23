/*
 * Declares the one method that injects dependencies into an AuthenticationVerifyFragment.
 */
package sg.zentanix.fragment;

public interface AuthenticationVerifyFragment_GeneratedInjector {
  void injectAuthenticationVerifyFragment(AuthenticationVerifyFragment authenticationVerifyFragment);
}
