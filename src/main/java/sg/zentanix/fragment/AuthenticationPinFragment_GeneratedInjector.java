/*
 * Declares the one method that injects dependencies into an AuthenticationPinFragment.
 */
package sg.zentanix.fragment;

public interface AuthenticationPinFragment_GeneratedInjector {
  void injectAuthenticationPinFragment(AuthenticationPinFragment authenticationPinFragment);
}
