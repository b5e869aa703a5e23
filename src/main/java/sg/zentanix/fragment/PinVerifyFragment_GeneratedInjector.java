/*
 * Declares the one method that injects dependencies into a given PinVerifyFragment.
 */
package sg.zentanix.fragment;

public interface PinVerifyFragment_GeneratedInjector {
  void injectPinVerifyFragment(PinVerifyFragment pinVerifyFragment);
}
